/*
 * Exposes three distinct y0_2 instances as shared constants l, m and u.
 */
package com.google.android.gms.internal.consent_sdk;

public final class q4_2 {
    public static final y0_2 l = new y0_2();
    public static final y0_2 m = new y0_2();
    public static final y0_2 u = new y0_2();
}
