// Stand-in for the ads SDK entry point: marks the SDK initialized and calls the listener back.
package com.google.android.gms.ads;

import android.content.Context;

import init.InitListener;

public final class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context, InitListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
