/*
 * Message type with three string fields, which start empty, and a g6_2 field that starts as
 * g6_2.b. It registers its default instance with w5_2 when the class loads.
 */
package com.google.android.gms.internal.consent_sdk;

public final class b4_2 extends w5_2 {
    private static final b4_2 zzb = new b4_2();
    private int zzd;
    private g6_2 zzh = g6_2.b;
    private String zze = "";
    private String zzf = "";
    private String zzg = "";

    static {
        w5_2.l(b4_2.class, zzb);
    }

    // Answers the generated message operations by their index.
    @Override
    public final Object f(int i) {
        // Index 1 gives byte 1, 3 a p6_2 schema that includes the shared a4_2.a, 4 a new instance,
        // 5 a z3 on the default, and 6 the default; others throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", a4_2.a};
                return new p6_2(zzb, "", objects);
            case 3:
                return new b4_2();
            case 4:
                return new z3(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
