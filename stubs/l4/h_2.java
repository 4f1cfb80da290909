// Stand-in for the transport's internal event: the transport name and the encoded payload.
package l4;

public final class h_2 {
    public final String a;
    public final byte[] b;

    public h_2(String transportName, byte[] payload) {
        this.a = transportName;
        this.b = payload;
    }
}
