/*
 * Holds the session timer and exposes the hub twice, as host and as runtime. Its checks hand off
 * to the Part checks.
 */
package app.dispatch3;

import android.os.SystemClock;

/**
 * The hub's session part; also the session tracker.
 */
public final class SessionManager extends Part {
    public final MeasurementRuntime runtime;
    // Elapsed realtime at which the session timer last restarted.
    public long startTime;

    SessionManager(AnalyticsCore host) {
        super(host);
        runtime = host;
    }

    public void checkThread() {
        checkOnWorker();
    }

    public void checkInitialized() {
        checkReady();
    }

    public void reset() {
        // Elapsed realtime keeps counting during deep sleep and ignores wall-clock changes.
        startTime = SystemClock.elapsedRealtime();
    }
}
