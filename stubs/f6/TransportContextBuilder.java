// Stand-in for the transport context builder.
package f6;

public final class TransportContextBuilder {
    public String a;
    public byte[] c;
    public v4.Priority d;

    public TransportContextBuilder p(String backendName) {
        this.a = backendName;
        return this;
    }

    /**
     * Builds even with a null name or priority; the transport's builder throws when either is
     * missing.
     */
    public l4.TransportContext c() {
        return new l4.TransportContext(a, d, c);
    }
}
