/*
 * Message type with three int fields; it registers its default instance with w5_2 when the class
 * loads.
 */
package com.google.android.gms.internal.consent_sdk;

public final class b5_2 extends w5_2 {
    private static final b5_2 zzb = new b5_2();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        w5_2.l(b5_2.class, zzb);
    }

    // Answers the generated message operations by their index.
    @Override
    public final Object f(int i) {
        // Index 1 gives byte 1, 3 a p6_2 schema that includes q4_2.l and q4_2.m, 4 a new instance,
        // 5 a z3, and 6 the default; others throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", q4_2.l, "", q4_2.m};
                return new p6_2(zzb, "", objects);
            case 3:
                return new b5_2();
            case 4:
                return new z3(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
