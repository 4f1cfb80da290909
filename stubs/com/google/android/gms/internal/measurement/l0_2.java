// Stand-in for the protobuf-lite message base: a message that writes itself.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.OutputStream;

public abstract class l0_2 {
    public abstract void b(OutputStream out) throws IOException;
}
