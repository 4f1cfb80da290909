// Stand-in for the PerfMetric message (here it carries a trace metric).
package y8;

import java.io.ByteArrayOutputStream;

public final class f0_2 extends Proto {
    public r0_2 traceMetric;

    public static f0_2 parseFrom(byte[] bytes) {
        return parse(new f0_2(), bytes);
    }

    @Override
    void write(ByteArrayOutputStream out) {
        put(out, 2, traceMetric);
    }

    @Override
    void read(int field, Object value) {
        // Treats any field as the trace metric; real PerfMetric has other fields.
        traceMetric = parse(new r0_2(), (byte[]) value);
    }
}
