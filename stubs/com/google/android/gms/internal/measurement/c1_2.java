// Stand-in for the tracer: begins a span (no tracing here).
package com.google.android.gms.internal.measurement;

public final class c1_2 {
    public static gg b(String name) {
        return () -> {
        };
    }
}
