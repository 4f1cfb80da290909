// Stand-in for a trace span: ended by close().
package com.google.android.gms.internal.measurement;

public interface gg extends AutoCloseable {
    @Override
    void close();
}
