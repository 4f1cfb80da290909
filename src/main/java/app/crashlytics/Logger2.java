/*
 * Writes messages under the "FirebaseCrashlytics" tag through one shared instance, and only when
 * isLoggable allows the message's level.
 */
package app.crashlytics;

import android.util.Log;

public final class Logger2 {
    public static final Logger2 instance = new Logger2();

    /**
     * INFO and higher levels always pass, so a WARN message is always logged; DEBUG and VERBOSE
     * pass only when the device has that level enabled for the tag.
     */
    public boolean isLoggable(int i) {
        return Log.INFO <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }
    public void logDebug(String str) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }
    public void logVerbose(String str) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }
    public void logWarning(String str, Exception exc) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", str, exc);
        }
    }
}
