// Stand-in for the sync picker: b = the outermost stream (to flush), c = the syncable ze in the chain or null.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public final class c6_2 {
    public Object b;
    public Object c;

    public c6_2(int kind) {
    }

    public void d(ArrayList streams) {
        b = streams.get(0);
        for (Object stream : streams) {
            if (stream instanceof ze) {
                c = stream;
            }
        }
    }
}
