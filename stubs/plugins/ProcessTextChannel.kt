// Stand-ins for Flutter's ProcessText channel and the method result the plugins answer through.
package plugins

import app.webview.bridge.MultiChannelHandler
import messaging.BinaryCallCodec
import messaging.Channel
import messaging.Messenger
import processing.TextProcessor

interface ReplyResult {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)

    fun notImplemented()
}

class ProcessTextChannel(messenger: Messenger) {
    // Set when a plugin attaches; calls get no reply while it is null.
    @JvmField
    var processor: TextProcessor? = null

    init {
        Channel(messenger, "flutter/processtext", BinaryCallCodec.INSTANCE).setHandler(MultiChannelHandler(this, 15))
    }
}
