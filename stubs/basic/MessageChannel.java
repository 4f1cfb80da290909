// Stand-in for Flutter's BasicMessageChannel: codec-encoded messages over a Messenger.
package basic;

import messaging.MessageCodec;
import messaging.Messenger;

public class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final MessageCodec codec;

    public MessageChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply reply) {
        // A reply callback that throws propagates here, whereas Flutter's catches and logs the
        // exception.
        messenger.send(name, codec.encodeMessage(message),
                reply == null ? null : bytes -> reply.reply(codec.decodeMessage(bytes)));
    }

    public interface Reply {
        void reply(Object reply);
    }
}
