// Stand-in for the storage error helper: an IOException naming the store and uri, keeping the cause.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.io.IOException;

public final class cb_2 {
    public static IOException a(qe files, Uri uri, IOException cause, String name) {
        return new IOException("Cannot access " + name + " at " + uri, cause);
    }
}
