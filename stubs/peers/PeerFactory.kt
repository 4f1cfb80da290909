// Stand-in for androidx webkit's factory of app-side peers of boundary objects.
package peers

import app.webview.bridge.ReplyProxy
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

// Kind 2 makes the reply proxy's peer.
class PeerFactory(private val boundary: IsomorphicObjectBoundaryInterface, kind: Int) : Callable<Any> {
    override fun call(): Any = ReplyProxy(boundary as JsReplyProxyBoundaryInterface)
}
