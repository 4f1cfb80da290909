// Stand-ins for Flutter's SensitiveContent channel and the engine's channel listener marker.
package engine

import app.webview.bridge.MultiChannelHandler
import messaging.BinaryCallCodec
import messaging.Channel
import messaging.Messenger
import sensitivity.SensitivityHandler

interface ChannelListener

class ContentSensitivityChannel(messenger: Messenger) {
    // Set when a plugin attaches; calls get no reply while it is null.
    @JvmField
    var handler: SensitivityHandler? = null

    init {
        Channel(messenger, "flutter/sensitivecontent", BinaryCallCodec.INSTANCE).setHandler(MultiChannelHandler(this, 0))
    }
}
