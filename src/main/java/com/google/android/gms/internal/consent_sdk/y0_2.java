/*
 * Three shared instances m, n and o; the class has no fields, so they can be told apart only by
 * identity.
 */
package com.google.android.gms.internal.consent_sdk;

// Enum verifier; also the type of q4_2's verifiers.
public final class y0_2 {
    public static final y0_2 m = new y0_2();
    public static final y0_2 n = new y0_2();
    public static final y0_2 o = new y0_2();
}
