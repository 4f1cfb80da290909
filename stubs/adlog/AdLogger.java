// Stand-in for the ads SDK's error log: the same helper as adslog.AdsLog.
package adlog;

import adslog.AdsLog;

public final class AdLogger {
    public static void error(String message, Throwable error) {
        AdsLog.error(message, error);
    }
}
