// Stand-in for the ad SDK's error log.
package f5;

import android.util.Log;

public final class j {
    public static void f(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
