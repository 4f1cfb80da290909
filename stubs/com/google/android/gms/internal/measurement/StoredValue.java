// Stand-in for a stored proto message: one long, written and parsed as 8 bytes.
package com.google.android.gms.internal.measurement;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StoredValue extends f1 {
    public final long a;

    public StoredValue(long value) {
        this.a = value;
    }

    @Override
    public void b(OutputStream out) throws IOException {
        new DataOutputStream(out).writeLong(a);
    }

    @Override
    public Object s(int op) {
        return op == 7 ? (e1_2) (in, registry) -> new StoredValue(new DataInputStream(in).readLong()) : null;
    }
}
