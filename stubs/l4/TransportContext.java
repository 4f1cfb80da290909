// Stand-in for the transport context: backend name, priority and extras, equal by value.
package l4;

import java.util.Arrays;
import java.util.Objects;

public final class TransportContext {
    public final String a;
    public final v4.Priority b;
    public final byte[] c;

    public TransportContext(String backendName, v4.Priority priority, byte[] extras) {
        this.a = backendName;
        this.b = priority;
        this.c = extras;
    }

    /**
     * Leaves the priority null; the transport's builder() starts it at DEFAULT.
     */
    public static f6.TransportContextBuilder builder() {
        return new f6.TransportContextBuilder();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TransportContext && a.equals(((TransportContext) obj).a) && b == ((TransportContext) obj).b && Arrays.equals(c, ((TransportContext) obj).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b) ^ Arrays.hashCode(c);
    }
}
