// Stand-in for the ads plugin's event handler: holds the method channel events go out on.
package bridge;

public class AdEventHandler {
    public final Object channel;

    public AdEventHandler(Object channel) {
        this.channel = channel;
    }
}
