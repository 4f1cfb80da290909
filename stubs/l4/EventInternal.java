// Stand-in for the transport's internal event: the transport name and the encoded payload.
package l4;

public final class EventInternal {
    public final String a;
    public final byte[] b;

    public EventInternal(String transportName, byte[] payload) {
        this.a = transportName;
        this.b = payload;
    }
}
