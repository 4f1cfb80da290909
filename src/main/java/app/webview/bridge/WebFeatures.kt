/*
 * A Feature is supported only while its name sits in the shared mutable set, so each isSupported
 * call reflects whatever has been added to that set by then.
 */
package app.webview.bridge

// WebView features by name; the names the WebView provider reports go into supported.
object WebFeatures {
    @JvmField
    val supported: MutableSet<String> = HashSet()

    @JvmField
    val arrayBuffer = Feature("WEB_MESSAGE_ARRAY_BUFFER")

    class Feature(@JvmField val name: String) {
        fun isSupported(): Boolean = name in supported
    }
}
