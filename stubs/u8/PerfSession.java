// Stand-in for the performance session: its id, and its conversion to PerfSession messages.
package u8;

import java.util.List;

import y8.k0_2;

public final class PerfSession {
    public final String a;

    public PerfSession(String sessionId) {
        this.a = sessionId;
    }

    /** Null for an empty list. */
    public static k0_2[] b(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        // Keeps list order; Firebase's builder also moves a verbose session first.
        k0_2[] protos = new k0_2[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new k0_2();
            protos[i].sessionId = sessions.get(i).a;
        }
        return protos;
    }
}
