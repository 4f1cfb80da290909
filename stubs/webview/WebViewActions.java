// Stand-in for WebView actions named by key; any other key is run as JavaScript.
package webview;

import android.webkit.WebView;

public final class WebViewActions {
    public static void execute(WebView webView, String key) {
        switch (key) {
            case "reload": webView.reload(); break;
            case "goBack": webView.goBack(); break;
            case "goForward": webView.goForward(); break;
            case "stopLoading": webView.stopLoading(); break;
            default: webView.evaluateJavascript(key, null);
        }
    }
}
