// Stand-in for the HTTP metric: its request builder and timer.
package r8;

public final class e_2 {
    public final Request a = new Request();
    public final x8.h_2 b;

    /**
     * Ignores transportManager, through which Firebase's HttpMetric sends metrics.
     */
    public e_2(String url, String method, w8.f_2 transportManager, x8.h_2 timer) {
        a.a = url;
        a.b = method;
        this.b = timer;
    }

    /** The network request being built: url, method and start time in µs. */
    public static final class Request {
        public String a;
        public String b;
        public long c;

        public void f(long startUs) {
            this.c = startUs;
        }
    }
}
