/*
 * Wraps a byte array behind a private constructor, so b is the only instance the shown code
 * creates.
 */
package com.google.android.gms.internal.consent_sdk;

// Immutable byte string; b is the empty one.
public final class g6_2 {
    public static final g6_2 b = new g6_2(new byte[0]);
    final byte[] a;

    private g6_2(byte[] bytes) {
        this.a = bytes;
    }
}
