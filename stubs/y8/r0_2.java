// Stand-in for the TraceMetric message.
package y8;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class r0_2 extends Proto {
    public String name;
    public long clientStartUs;
    public long durationUs;
    public final Map<String, Long> counters = new TreeMap<>();
    public final List<r0_2> subtraces = new ArrayList<>();
    public final Map<String, String> attributes = new TreeMap<>();
    public final List<k0_2> sessions = new ArrayList<>();

    public static o0_2 z() {
        return new o0_2();
    }

    @Override
    void write(ByteArrayOutputStream out) {
        put(out, 1, name);
        put(out, 2, clientStartUs);
        put(out, 3, durationUs);
        putMap(out, 4, counters);
        for (r0_2 subtrace : subtraces) {
            put(out, 5, subtrace);
        }
        putMap(out, 6, attributes);
        for (k0_2 session : sessions) {
            put(out, 7, session);
        }
    }

    @Override
    void read(int field, Object value) {
        Object[] entry;
        switch (field) {
            case 1:
                name = string(value);
                break;
            case 2:
                clientStartUs = (Long) value;
                break;
            case 3:
                durationUs = (Long) value;
                break;
            case 4:
                entry = entry(value);
                counters.put(string(entry[0]), (Long) entry[1]);
                break;
            case 5:
                subtraces.add(parse(new r0_2(), (byte[]) value));
                break;
            case 6:
                entry = entry(value);
                attributes.put(string(entry[0]), string(entry[1]));
                break;
            default:
                // Parses every unlisted field as a session; protobuf keeps unknown fields apart
                // instead.
                sessions.add(parse(new k0_2(), (byte[]) value));
        }
    }
}
