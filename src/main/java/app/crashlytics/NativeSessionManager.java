/*
 * Answers config, data-collection and feature queries by forwarding them to the
 * NativeSessionManager held in the delegate reference, and falls back to fixed answers when that
 * reference is empty. The constructor hands a callback to the dispatcher as soon as the instance
 * is built. deferOpenSession does not open anything itself; it queues an open-session task on that
 * same dispatcher.
 */
package app.crashlytics;

import android.util.Log;

import app.dispatch.OpenSessionTask;

import app.dispatch2.IndexedCallback;

import h7.Dispatcher;

import java.util.concurrent.atomic.AtomicReference;

import q7.SessionData;

public final class NativeSessionManager {
    public static final Logger2 fallback = new Logger2();
    /**
     * Starts empty; while it is null, getConfig returns the shared fallback logger and both
     * boolean queries return false.
     */
    public final AtomicReference<NativeSessionManager> delegate = new AtomicReference(null);
    public final Dispatcher dispatcher;

    public NativeSessionManager(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        dispatcher.submit(new IndexedCallback(this, 16));
    }

    /**
     * The string is passed unchanged to the delegate and is not used when the fallback is
     * returned.
     */
    public Logger2 getConfig(String str) {
        NativeSessionManager nativeSessionManager = this.delegate.get();
        if (nativeSessionManager == null) {
            return fallback;
        }
        return nativeSessionManager.getConfig(str);
    }

    public boolean isDataCollectionEnabled() {
        NativeSessionManager nativeSessionManager = this.delegate.get();
        return nativeSessionManager != null && nativeSessionManager.isDataCollectionEnabled();
    }

    public boolean isFeatureEnabled(String str) {
        NativeSessionManager nativeSessionManager = this.delegate.get();
        return nativeSessionManager != null && nativeSessionManager.isFeatureEnabled(str);
    }

    public void deferOpenSession(String sessionId, long timestamp, SessionData sessionData) {
        String message = "Deferring native open session: " + sessionId;
        // The message string is built even when nothing gets logged.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The session id, timestamp and data are carried in the task handed to the dispatcher, so
        // the caller returns without waiting for the open.
        this.dispatcher.submit(new OpenSessionTask(sessionId, timestamp, sessionData));
    }
}
