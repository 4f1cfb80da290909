// Stand-in for the PerfSession message.
package y8;

import java.io.ByteArrayOutputStream;

public final class k0_2 extends Proto {
    public String sessionId;

    @Override
    void write(ByteArrayOutputStream out) {
        put(out, 1, sessionId);
    }

    @Override
    void read(int field, Object value) {
        // Reads any field as the id; PerfSession also has a verbosity field.
        sessionId = string(value);
    }
}
