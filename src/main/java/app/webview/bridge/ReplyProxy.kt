/*
 * Wraps the WebView boundary reply object. Strings are passed straight through; byte arrays are
 * sent only when WebFeatures lists the array buffer feature, wrapped in a dynamic proxy that
 * answers getType and getAsArrayBuffer and returns null for any other method.
 */
package app.webview.bridge

import java.lang.reflect.InvocationHandler

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

// Posts replies from the app back to the page that sent a web message.
class ReplyProxy(private val boundary: JsReplyProxyBoundaryInterface) {
    fun postMessage(message: String) {
        boundary.postMessage(message)
    }

    fun postMessage(message: ByteArray) {
        // check throws IllegalStateException with this message before anything is posted, whenever
        // the feature name is missing from WebFeatures.supported.
        check(WebFeatures.arrayBuffer.isSupported()) { "WEB_MESSAGE_ARRAY_BUFFER is not supported" }
        // The payload answers the boundary side as an array buffer (type 1).
        boundary.postMessageWithPayload(InvocationHandler { _, method, _ ->
            when (method.name) {
                "getType" -> 1
                "getAsArrayBuffer" -> message
                else -> null
            }
        })
    }
}
