/*
 * Message type with an int and two long fields; it registers its default instance with w5_2 when
 * the class loads.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a1_2 extends w5_2 {
    private static final a1_2 zzb = new a1_2();
    private int zzd;
    private long zze;
    private long zzf;

    static {
        w5_2.l(a1_2.class, zzb);
    }

    // Answers the generated message operations by their index.
    @Override
    public final Object f(int i) {
        // Index 1 gives byte 1, 3 a p6_2 schema, 4 a new instance, 5 a z0_2 on the default, and 6
        // the default; others throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new p6_2(zzb, "", objects);
            case 3:
                return new a1_2();
            case 4:
                return new z0_2(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
