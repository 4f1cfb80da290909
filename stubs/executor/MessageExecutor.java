// Stand-in for Flutter's DartExecutor: an in-process messenger that hands each message to the handler set for its channel.
package executor;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageExecutor implements hb.BinaryMessenger {
    private final Map<String, BinaryHandler> handlers = new ConcurrentHashMap<>();

    /**
     * Delivers to a handler set here, at once on the calling thread; Flutter's executor sends the
     * message to Dart instead.
     */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryHandler handler = handlers.get(channel);
        BinaryReply answer = reply != null ? reply : bytes -> { };
        if (handler == null) {
            answer.reply(null);
        } else {
            handler.onMessage(message, answer);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
