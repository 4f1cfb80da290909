/*
 * A final z0_2 subclass that adds nothing beyond passing the default instance up.
 */
package com.google.android.gms.internal.consent_sdk;

public final class o2_2 extends z0_2 {
    public o2_2(w5_2 defaultInstance) {
        super(defaultInstance);
    }
}
