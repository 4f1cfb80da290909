/*
 * Holds a map entry's key type in a and its value type in b; both are fixed at construction.
 */
package com.google.android.gms.internal.consent_sdk;

// Map-entry metadata: key and value field types.
public final class f6_2 {
    public final e7_2 a;
    public final e7_2 b;

    public f6_2(e7_2 keyType, e7_2 valueType) {
        this.a = keyType;
        this.b = valueType;
    }
}
