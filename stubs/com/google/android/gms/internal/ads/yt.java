// Stand-in for the ads SDK's exception reporter: logs each reported exception with where it happened.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class yt {
    public static yt a(Context context) {
        return new yt();
    }

    public void c(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
