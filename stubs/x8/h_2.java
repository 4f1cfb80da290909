// Stand-in for the performance Timer: wall-clock start in µs plus a monotonic reading for durations.
package x8;

import java.util.concurrent.TimeUnit;

public final class h_2 {
    public long a;
    public long b;

    public h_2() {
        d();
    }

    public void d() {
        a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        b = TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /** Microseconds from this timer to end. */
    public long c(h_2 end) {
        return end.b - b;
    }
}
