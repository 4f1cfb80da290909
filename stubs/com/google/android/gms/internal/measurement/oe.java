// Stand-in for a resolved storage file: its backend and backend uri.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.io.OutputStream;
import java.util.ArrayList;

public final class oe {
    public final ff a_4;
    public final Uri d;

    oe(ff backend, Uri uri) {
        this.a_4 = backend;
        this.d = uri;
    }

    // The stream chain, outermost first; no transforms here.
    public ArrayList a(OutputStream raw) {
        ArrayList streams = new ArrayList();
        streams.add(raw);
        return streams;
    }
}
