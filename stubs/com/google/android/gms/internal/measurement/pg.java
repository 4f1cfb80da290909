// Stand-in for the trace propagator: the callable runs as is (no tracing here).
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.AsyncCallable;

public final class pg {
    public static AsyncCallable a(AsyncCallable callable) {
        return callable;
    }
}
