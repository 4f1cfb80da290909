// Stand-in for Flutter's MethodChannel as the ads plugin uses it: sends a method call over a messenger.
package channel;

import messaging.BinaryCallCodec;
import messaging.Call;
import messaging.Messenger;

public final class MethodBridge {
    final Messenger messenger;
    final String name;

    public MethodBridge(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    // The reply, if any, gets the encoded result envelope.
    public void invoke(String method, Object arguments, Messenger.BinaryReply reply) {
        messenger.send(name, BinaryCallCodec.INSTANCE.encodeMethodCall(new Call(method, arguments)), reply);
    }
}
