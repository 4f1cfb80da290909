// Stand-ins for androidx webkit's web message listener and web message.
package messages

import android.net.Uri
import android.webkit.WebView
import app.webview.bridge.MultiChannelHandler
import app.webview.bridge.ReplyProxy

interface MessageListener {
    fun onPostMessage(view: WebView, message: WebMessageData, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy)
}

// A string or array-buffer message with the ports it carries (each a kind-9 port wrapper).
class WebMessageData private constructor(
    @JvmField val data: String?,
    @JvmField val bytes: ByteArray?,
    @JvmField val ports: Array<MultiChannelHandler?>?,
) {
    constructor(data: String?, ports: Array<MultiChannelHandler?>?) : this(data, null, ports)

    constructor(bytes: ByteArray, ports: Array<MultiChannelHandler?>?) : this(null, bytes, ports)
}
