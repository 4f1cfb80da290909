// Stand-in for the file storage: resolves a uri to its backend (one backend for all uris).
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class qe {
    private final ff backend;

    public qe(ff backend) {
        this.backend = backend;
    }

    public oe b(Uri uri) {
        return new oe(backend, uri);
    }
}
