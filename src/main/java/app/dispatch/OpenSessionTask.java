/*
 * Carries a session id, its timestamp and its session data until the dispatcher provides its
 * component. The task then casts that component to NativeSessionManager and defers opening the
 * session there, so a component of another type throws ClassCastException.
 */
package app.dispatch;

import app.crashlytics.NativeSessionManager;

import h7.Dispatcher;

import q7.SessionData;

/**
 * Opens a deferred native session on the native component once the dispatcher provides it.
 */
public final class OpenSessionTask implements Dispatcher.Handler {
    public final String sessionId;
    public final long timestamp;
    public final SessionData sessionData;

    public OpenSessionTask(String sessionId, long timestamp, SessionData sessionData) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }

    @Override
    public void handle(Object component) {
        ((NativeSessionManager) component).deferOpenSession(sessionId, timestamp, sessionData);
    }
}
