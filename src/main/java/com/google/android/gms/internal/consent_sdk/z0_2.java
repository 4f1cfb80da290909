/*
 * Keeps the default instance it was built from in the public final field a, which o2_2 and z3
 * inherit unchanged.
 */
package com.google.android.gms.internal.consent_sdk;

// Message builder over a default instance (o2_2 and z3 are the same builder).
public class z0_2 {
    public final w5_2 a;

    public z0_2(w5_2 defaultInstance) {
        this.a = defaultInstance;
    }
}
