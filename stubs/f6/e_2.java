// Stand-in for the transport context builder.
package f6;

public final class e_2 {
    public String a;
    public byte[] c;
    public v4.a_2 d;

    public e_2 p(String backendName) {
        this.a = backendName;
        return this;
    }

    public l4.i_2 c() {
        return new l4.i_2(a, d, c);
    }
}
