package com.google.android.gms.internal.consent_sdk;

// Sub-message type of a3_2's fields.
public abstract class x2_2 extends w5_2 {
}
