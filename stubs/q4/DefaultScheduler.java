// Stand-in for the transport runtime's default scheduler: backends, the event store and a work scheduler.
package q4;

import java.util.HashMap;
import java.util.logging.Logger;

public final class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Backends c = new Backends();
    public final WorkScheduler d;
    public final s4.SQLiteEventStore e;

    public DefaultScheduler(s4.SQLiteEventStore store, WorkScheduler workScheduler) {
        this.e = store;
        this.d = workScheduler;
    }

    /** Backends by name. */
    public static final class Backends extends HashMap<String, j4.TransportBackend> {
        public j4.TransportBackend a(String name) {
            return get(name);
        }
    }

    /** Schedules the upload of a context's pending events. */
    public interface WorkScheduler {
        void a(l4.TransportContext context, int attempt);
    }
}
