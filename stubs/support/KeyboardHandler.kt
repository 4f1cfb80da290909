// Stand-ins for Flutter's keyboard channel handler and a string helper.
package support

import app.webview.bridge.MultiChannelHandler
import messaging.Call
import messaging.CallHandler
import messaging.CallResult

// Answers getKeyboardState with the pressed-key map held in channel.target (none set: empty).
class KeyboardHandler(private val channel: MultiChannelHandler) : CallHandler {
    override fun onMethodCall(call: Call, result: CallResult) {
        if (call.method == "getKeyboardState") {
            result.success(channel.target as Map<*, *>? ?: HashMap<Long, Long>())
        } else {
            result.notImplemented()
        }
    }
}

object StringFormat {
    fun join(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
