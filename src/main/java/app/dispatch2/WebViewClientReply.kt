/*
 * Turns the channel reply to a WebViewClient callback into one value for a result callback.
 */
package app.dispatch2

import basic.MessageChannel

/** Result callback of a WebViewClient callback; kind 2 ignores the result. */
open class r_2(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Gives null for every result, whatever the kind.
     */
    override fun invoke(result: Any?): Any? = null
}

/**
 * Reply handler of a WebViewClient callback sent to Dart: hands [callback] a success, the error Dart sent
 * back, or a channel error. [kind] names the channel: 1 onReceivedClientCertRequest, 2 requestLoading,
 * 4 onReceivedRequestError, 7 onFormResubmission, 8 onReceivedSslError, else onReceivedHttpError.
 */
open class WebViewClientReply(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Int) : MessageChannel.Reply {
    override fun reply(reply: Any?) {
        val method = when (kind) {
            1 -> "onReceivedClientCertRequest"
            2 -> "requestLoading"
            4 -> "onReceivedRequestError"
            7 -> "onFormResubmission"
            8 -> "onReceivedSslError"
            else -> "onReceivedHttpError"
        }
        // A reply that is not a list means the channel gave no answer. A list of more than one
        // element holds the code, message and details of a Dart error. A list of one element or
        // none counts as success with Unit.
        callback(when {
            reply !is List<*> -> a0.d_2.x("channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method'.", "")
            reply.size > 1 -> a0.d_2.x(reply[0] as String?, reply[1] as String?, reply[2])
            else -> Result.success(Unit)
        })
    }
}
