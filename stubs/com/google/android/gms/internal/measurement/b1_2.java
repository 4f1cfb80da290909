// Stand-in for the storage read opener: a FileInputStream (FileNotFoundException when absent).
package com.google.android.gms.internal.measurement;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class b1_2 {
    public static InputStream d(oe file) throws IOException {
        return new FileInputStream(file.d.getPath());
    }
}
