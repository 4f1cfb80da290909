// Stand-ins for AppLovin SDK internals: each static helper calls the listener, runs the task, or records the call on its owner.
package com.applovin.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinPostbackListener
import java.util.concurrent.Executor
import org.json.JSONObject

/** Keeps the calls made on an owner, each as its argument list. */
open class Recorder {
    @JvmField val calls = ArrayList<List<Any?>>()
}

class b_2
class c3_2
class d5_2
class g1_2
class i_2
class k0_2
class v0
class d2_2 : Recorder()
class f4_2 : Recorder() {
    companion object {
        fun d(o: f4_2?, name: String?, task: Runnable?) = task?.run()
        fun f(o: f4_2?, view: View?, views: List<*>?) = o?.calls?.add(listOf(view, views))
    }
}
class z0_2 : Recorder() {
    companion object {
        fun b(o: z0_2?, item: v0?, activity: Activity?) = o?.calls?.add(listOf(item, activity))
    }
}
class n2_2 : Recorder() {
    companion object {
        fun c(o: n2_2?, activity: Activity?, observer: AppLovinFullscreenAdViewObserver?, group: ViewGroup?) =
            o?.calls?.add(listOf(activity, observer, group))
    }
}

/** The postback queue: requests wait with their listener (nothing is sent). */
class l8_2 : Recorder() {
    companion object {
        fun a(o: l8_2?, request: com.applovin.impl.sdk.network.e_2?, listener: AppLovinPostbackListener?) =
            o?.calls?.add(listOf(request, listener))
    }
}

class e2_2 {
    companion object {
        fun a(o: e2_2?, receiver: d2_2?, list: List<*>?) = receiver?.calls?.add(listOf(list))
        fun b(o: e2_2?, name: String?, receiver: d2_2?, data: JSONObject?) = receiver?.calls?.add(listOf(name, data))
    }
}

/** Click handling: a and b record the links, c and d open the Uri from the activity. */
class f1 : Recorder() {
    companion object {
        fun a(o: f1?, links: List<*>?, session: r.m_2?) = o?.calls?.add(listOf(links, session))
        fun b(o: f1?, item: g1_2?, session: r.m_2?) = o?.calls?.add(listOf(item, session))
        fun c(o: f1?, ad: com.applovin.impl.adview.a_2?, activity: Activity?, uri: Uri?) =
            activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        fun d(o: f1?, ad: AppLovinNativeAdImpl?, activity: Activity?, uri: Uri?) =
            activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

class j {
    fun interface b_2 {
        fun a(first: String?, second: String?)
    }

    companion object {
        fun a(o: j?, listener: b_2?, first: String?, second: String?) = listener?.a(first, second)
    }
}

object k7_2 {
    fun b(sdk: com.applovin.impl.sdk.k_2?, name: String?, ad: com.applovin.impl.sdk.ad.b_2?) = sdk?.calls?.add(listOf(name, ad))
}

object o8_2 {
    fun b(view: WebView?, script: String?, promise: s4_2?) = view?.evaluateJavascript(script!!) { promise?.complete(it) }
}

class c5_2 {
    fun interface a_2 {
        fun a(result: d5_2?)
    }
}

class p5_2 {
    companion object {
        fun e(o: p5_2?, result: d5_2?, callback: c5_2.a_2?) = callback?.a(result)
    }
}

/** A promise: complete sets the value a once; listeners hear it through their executor. */
class s4_2 {
    @JvmField var a: Any? = null
    private var done = false
    private val waiting = ArrayList<Runnable>()

    fun interface b_2 {
        fun a(value: Any?)
    }

    @Synchronized
    fun complete(value: Any?) {
        a = value
        done = true
        waiting.forEach { it.run() }
        waiting.clear()
    }

    companion object {
        fun e(o: s4_2?, executor: Executor?, listener: b_2?) {
            o ?: return
            val notify = Runnable { executor!!.execute { listener?.a(o.a) } }
            synchronized(o) { if (o.done) notify.run() else o.waiting.add(notify) }
        }
    }
}

class w1_2 {
    companion object {
        fun f(o: w1_2?, item: b_2?, promise: s4_2?) = promise?.complete(item)
    }
}

/** Null-safe listener calls. */
object t2_2 {
    fun E(listener: MaxAdReviewListener?, creativeId: String?, ad: MaxAd?) = listener?.onCreativeIdGenerated(creativeId, ad)

    fun C(listener: AppLovinAdViewEventListener?, ad: AppLovinAd?, view: AppLovinAdView?, code: AppLovinAdViewDisplayErrorCode?) =
        listener?.adFailedToDisplay(ad, view, code)
}

class r1_2 {
    companion object {
        fun e(o: r1_2?, tag: String?, message: String?, error: Throwable?) = android.util.Log.e(tag, message, error)
    }
}
