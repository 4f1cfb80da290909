// Stand-in for Flutter's BasicMessageChannel as the webview plugin's pigeon code names it.
package x2;

public class g_2 extends basic.MessageChannel {
    /** A second role: a provider held by the channel object (read by TaskWrapper.get). */
    public Object e;

    public g_2(messaging.Messenger messenger, String name, messaging.MessageCodec codec, Object taskQueue, int kind) {
        super(messenger, name, codec, taskQueue, kind);
    }

    public void l(Object message, Reply reply) {
        send(message, reply);
    }
}
