// Stand-in for the performance AppStateMonitor singleton (a holder only).
package n8;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }
}
