// Stand-in for the trace propagator: the callable runs as is (no tracing here).
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.AsyncCallable;

public final class TracePropagation {
    public static AsyncCallable propagate(AsyncCallable callable) {
        return callable;
    }
}
