// Stand-in for the performance Trace: a name, start and end timers, counters, attributes, subtraces, sessions.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.perf.session.gauges.GaugeManager;

public class Trace {
    public final String d;
    public final Map<String, r8.Counter> e = new ConcurrentHashMap<>();
    public final Map<String, String> f = new ConcurrentHashMap<>();
    /** Also the lock for reading the sessions. */
    public final List<u8.PerfSession> g = new ArrayList<>();
    public final ArrayList<Trace> h = new ArrayList<>();
    public x8.h_2 k;
    public x8.h_2 l;

    /**
     * The transport, clock, app-state and gauge arguments are ignored here, unlike in the real
     * Trace.
     */
    public Trace(String name, w8.f_2 transportManager, n.k_2 clock, n8.c_2 appStateMonitor, GaugeManager gaugeManager) {
        this.d = name;
    }

    public void start() {
        k = new x8.h_2();
    }

    public void stop() {
        l = new x8.h_2();
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(f);
    }
}
