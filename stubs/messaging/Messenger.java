// Stand-in for Flutter's BinaryMessenger: sends binary messages to handlers registered by channel name.
package messaging;

import java.nio.ByteBuffer;

public interface Messenger {
    void send(String channel, ByteBuffer message, BinaryReply reply);

    void setMessageHandler(String channel, BinaryHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
