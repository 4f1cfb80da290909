// Stand-ins for androidx webkit's boundary interfaces between the app and the WebView provider.
package org.chromium.support_lib_boundary

import android.net.Uri
import android.webkit.WebView
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable

interface FeatureFlagHolderBoundaryInterface {
    fun getSupportedFeatures(): Array<String>
}

interface WebMessageListenerBoundaryInterface : FeatureFlagHolderBoundaryInterface {
    fun onPostMessage(view: WebView, message: InvocationHandler, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: InvocationHandler)
}

interface WebMessageBoundaryInterface {
    val data: String?
    val messagePayload: InvocationHandler
    val ports: Array<InvocationHandler>
}

interface WebMessagePayloadBoundaryInterface {
    val type: Int
    val asString: String?
    val asArrayBuffer: ByteArray
}

/**
 * Declares no methods, unlike androidx webkit's, which posts messages, closes the port and sets a
 * message callback.
 */
interface WebMessagePortBoundaryInterface

interface IsomorphicObjectBoundaryInterface {
    fun getOrCreatePeer(factory: Callable<Any>): Any
}

interface JsReplyProxyBoundaryInterface : IsomorphicObjectBoundaryInterface {
    fun postMessage(message: String)

    fun postMessageWithPayload(payload: InvocationHandler)
}
