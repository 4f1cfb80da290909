// Stand-in for the transport context: backend name, priority and extras, equal by value.
package l4;

import java.util.Arrays;
import java.util.Objects;

public final class i_2 {
    public final String a;
    public final v4.a_2 b;
    public final byte[] c;

    public i_2(String backendName, v4.a_2 priority, byte[] extras) {
        this.a = backendName;
        this.b = priority;
        this.c = extras;
    }

    public static f6.e_2 a() {
        return new f6.e_2();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof i_2 && a.equals(((i_2) obj).a) && b == ((i_2) obj).b && Arrays.equals(c, ((i_2) obj).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b) ^ Arrays.hashCode(c);
    }
}
