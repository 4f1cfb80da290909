/*
 * Each channel holds one android.util.Log priority and writes every message at that priority.
 * Parts reach the log through host.log.
 */
package app.dispatch3;

import android.util.Log;

/**
 * The hub's leveled log, written to android.util.Log under tag "FA".
 */
public final class DiagnosticLog extends Part {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);

    DiagnosticLog(AnalyticsCore host) {
        super(host);
    }

    public static final class Channel {
        final int level;

        Channel(int level) {
            this.level = level;
        }

        public void log(String message) {
            Log.println(level, "FA", message);
        }

        /**
         * Example: logValue(204, "Upload succeeded, status") prints "Upload succeeded, status:
         * 204".
         */
        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }
    }
}
