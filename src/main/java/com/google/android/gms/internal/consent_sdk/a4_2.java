/*
 * Holds one shared f6_2 built from the STRING and INT64 e7_2 kinds.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class a4_2 {
    public static final f6_2 a;

    static {
        a = new f6_2(e7_2.STRING, e7_2.INT64);
    }
}
