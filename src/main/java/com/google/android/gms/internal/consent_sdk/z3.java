/*
 * A final z0_2 subclass that, like o2_2, only forwards the default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class z3 extends z0_2 {
    public z3(w5_2 defaultInstance) {
        super(defaultInstance);
    }
}
