package com.google.android.gms.internal.consent_sdk;

// Sub-message type of a5_2's fields.
public abstract class z4_2 extends w5_2 {
}
