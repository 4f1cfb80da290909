/*
 * Message type with three message fields and two int fields; it registers its default instance
 * with w5_2 when the class loads.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a5_2 extends w5_2 {
    private static final a5_2 zzb = new a5_2();
    private int zzd;
    private y4 zze;
    private z4_2 zzf;
    private x4_2 zzg;
    private int zzh;

    static {
        w5_2.l(a5_2.class, zzb);
    }

    // Answers the generated message operations by their index.
    @Override
    public final Object f(int i) {
        // Index 1 gives byte 1, 3 a p6_2 schema that includes q4_2.u, 4 a new instance, 5 a z3 on
        // the default, and 6 the default; others throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", q4_2.u};
                return new p6_2(zzb, "", objects);
            case 3:
                return new a5_2();
            case 4:
                return new z3(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
