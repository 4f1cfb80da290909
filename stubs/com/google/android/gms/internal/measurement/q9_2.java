// Stand-in for a measurement timing setting.
package com.google.android.gms.internal.measurement;

public class q9_2 {
}
