// Stand-in for a performance counter: a name and its count.
package r8;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter {
    public final String a;
    public final AtomicLong b = new AtomicLong();

    public Counter(String name) {
        this.a = name;
    }
}
