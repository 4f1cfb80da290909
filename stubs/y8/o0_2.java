// Stand-in for the TraceMetric builder.
package y8;

import java.util.List;
import java.util.Map;

public final class o0_2 {
    private final r0_2 metric = new r0_2();

    public void q(String name) {
        metric.name = name;
    }

    public void o(long clientStartUs) {
        metric.clientStartUs = clientStartUs;
    }

    public void p(long durationUs) {
        metric.durationUs = durationUs;
    }

    public void m(long value, String name) {
        metric.counters.put(name, value);
    }

    public void j(r0_2 subtrace) {
        metric.subtraces.add(subtrace);
    }

    public void l(Map<String, String> attributes) {
        metric.attributes.putAll(attributes);
    }

    public void g(List<k0_2> sessions) {
        metric.sessions.addAll(sessions);
    }

    public Object build() {
        // Returns the live message that later setters change, unlike protobuf's build.
        return metric;
    }
}
