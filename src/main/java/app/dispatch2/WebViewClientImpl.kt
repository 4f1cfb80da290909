/*
 * Bridges WebView callbacks to Dart. Each override builds a task tagged with a kind number and
 * passes it this client, the view and the callback's arguments, then runs the task at once on the
 * calling thread. Callbacks with one extra argument use SdkCallbackTask, and those with two use
 * DispatchRunnable. Each kind number belongs to its task class, so the same number can mean
 * different things in the two classes.
 */
package app.dispatch2

import android.net.http.SslError
import android.os.Message
import android.webkit.ClientCertRequest
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.dispatch.SdkCallbackTask

/** Pigeon API of the webview plugin's WebViewClient: holds the registrar [a]. */
class WebViewClientApi(@JvmField val a: ProxyRegistrar)

/** The webview plugin's WebViewClient: forwards its WebView callbacks to Dart through the API [a]. */
class WebViewClientImpl(@JvmField val a: WebViewClientApi) : WebViewClient() {
    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) =
        SdkCallbackTask(this, view, request, 1).run()

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        SdkCallbackTask(this, view, request, 2).run()
        // Returning false lets the WebView load the URL itself. The task only reports the request,
        // and it has no effect on this return value.
        return false
    }

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) =
        DispatchRunnable(this, view, dontResend, resend, 0).run()

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) =
        DispatchRunnable(this, view, handler, error, 1).run()

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) =
        DispatchRunnable(this, view, request, error, 2).run()

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) =
        DispatchRunnable(this, view, request, response, 3).run()
}
