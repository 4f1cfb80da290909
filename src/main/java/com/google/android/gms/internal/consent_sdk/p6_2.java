/*
 * Bundles a default instance in a, an info string in b and an object array in c, storing each
 * reference as given without copying.
 */
package com.google.android.gms.internal.consent_sdk;

// Raw message info, kept as given (never decoded).
public final class p6_2 {
    public final w5_2 a;
    public final String b;
    public final Object[] c;

    public p6_2(w5_2 defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
