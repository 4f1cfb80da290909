// Stand-in for Flutter's MethodChannel as the ads plugin uses it: sends method calls with the binary codec.
package channel;

import messaging.BinaryCallCodec;
import messaging.CallResult;
import messaging.Channel;
import messaging.Messenger;

public final class MethodBridge extends Channel {
    public MethodBridge(Messenger messenger, String name) {
        super(messenger, name, BinaryCallCodec.INSTANCE);
    }

    public void invoke(String method, Object arguments, CallResult result) {
        invokeMethod(method, arguments, result);
    }
}
