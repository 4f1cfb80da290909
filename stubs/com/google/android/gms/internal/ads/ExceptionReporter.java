// Stand-in for the ads SDK's exception reporter: logs each reported exception with where it happened.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class ExceptionReporter {
    public static ExceptionReporter get(Context context) {
        return new ExceptionReporter();
    }

    public void report(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
