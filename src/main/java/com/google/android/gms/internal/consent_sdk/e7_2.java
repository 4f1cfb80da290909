/*
 * Field types that f6_2 accepts for a map entry's key and value.
 */
package com.google.android.gms.internal.consent_sdk;

public enum e7_2 {
    STRING,
    INT64
}
