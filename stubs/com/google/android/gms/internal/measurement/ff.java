// Stand-in for the storage backend of file: uris, over java.io.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ff {
    public boolean c(Uri uri) {
        return new File(uri.getPath()).exists();
    }

    public OutputStream e(Uri uri) throws IOException {
        return new ze(new FileOutputStream(uri.getPath()));
    }

    public void f(Uri uri) throws IOException {
        if (!new File(uri.getPath()).delete()) {
            throw new IOException("Cannot delete " + uri);
        }
    }

    public void g(Uri from, Uri to) throws IOException {
        if (!new File(from.getPath()).renameTo(new File(to.getPath()))) {
            throw new IOException("Cannot rename " + from + " to " + to);
        }
    }
}
