// Stand-in for Unity's WebView: b evaluates a script in it.
package com.unity3d.services.core.webview

import android.content.Context
import android.webkit.ValueCallback

class WebView(context: Context) : android.webkit.WebView(context) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun b(view: WebView?, script: String?, callback: ValueCallback<*>?) =
            view?.evaluateJavascript(script!!, callback as ValueCallback<String>?)
    }
}
