// Stand-in for the protobuf-lite parser: reads a message from a stream.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.InputStream;

public interface e1_2 {
    f1 a(InputStream in, Object registry) throws IOException;
}
