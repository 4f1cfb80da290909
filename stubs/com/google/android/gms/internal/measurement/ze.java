// Stand-in for the backend's write stream: keeps its FileOutputStream so it can be synced.
package com.google.android.gms.internal.measurement;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class ze extends FilterOutputStream {
    public final FileOutputStream a;

    public ze(FileOutputStream out) {
        super(out);
        this.a = out;
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        a.write(bytes, off, len);
    }
}
