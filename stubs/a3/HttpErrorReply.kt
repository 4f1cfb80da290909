// Stand-in for the webview plugin's reply handler of onReceivedHttpError: the same role as WebViewClientReply.
package a3

class HttpErrorReply(callback: (Any?) -> Any?, kind: Int) : app.dispatch2.WebViewClientReply(callback, kind)
