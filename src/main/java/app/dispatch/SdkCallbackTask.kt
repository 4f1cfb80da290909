/*
 * Runs one deferred callback chosen by the integer kind, casting the three untyped slots to the
 * types that branch expects. Branch 0 logs personalization events to an analytics object once per
 * changed choice. Branches 1 and 2 forward WebView client events over a Pigeon channel, and
 * branches 3 to 24 hand the slots to static helpers. Branches 25 to 27 complete a
 * TaskCompletionSource, while 28 and the fallback start a trace or HTTP metric and reply with an
 * integer handle. Callers must fill each slot with the type its kind expects, because a mismatch
 * throws ClassCastException inside run.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import app.dispatch2.ResultReply
import app.dispatch2.WebViewClientImpl
import app.dispatch2.WebViewClientReply
import com.applovin.impl.c3_2
import com.applovin.impl.c5_2
import com.applovin.impl.d2_2
import com.applovin.impl.d5_2
import com.applovin.impl.e2_2
import com.applovin.impl.f1
import com.applovin.impl.f4_2
import com.applovin.impl.g1_2
import com.applovin.impl.k7_2
import com.applovin.impl.l8_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.o8_2
import com.applovin.impl.p5_2
import com.applovin.impl.s4_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2_2
import com.applovin.impl.v0
import com.applovin.impl.w1_2
import com.applovin.impl.z0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import java.util.AbstractMap
import java.util.Objects
import java.util.concurrent.Executor

/** Runnable that dispatches one of several deferred callbacks, selected by [kind]. */
class SdkCallbackTask(
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Reorders its parameters so that extra receives the enum and arg receives the string. This is
     * the shape branches 22 and 23 read, where extra is an error enum and arg is a message.
     */
    constructor(owner: Any?, extra: Enum<*>?, arg: String?, kind: Int) : this(owner, arg, extra, kind)
    /**
     * Fixes kind at 28, so run starts a trace named by arg and replies through owner; branch 28
     * never reads the pb.g_2 stored in extra.
     */
    constructor(arg: String?, owner: ResultReply?, extra: pb.g_2?) : this(owner, arg, extra, 28)

    /**
     * Branches 0 to 2 and 25 onward cast to non-null types, so a null slot there throws. Branches
     * 3 to 24 cast to nullable types and pass nulls through to the helper.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val manager = owner as a9.PersonalizationListener
                val experimentId = arg as String
                val configContainer = extra as ConfigContainer
                
                val personalizationState = manager.a
                // If the stored analytics object is null, nothing is logged and the cache is left
                // untouched.
                val firebaseAnalytics = personalizationState.b.get() as e7.b_2? ?: return

                val experimentArray = configContainer.e
                // Both JSON containers must be non-empty; otherwise the branch returns before
                // reading any assignment.
                if (experimentArray.length() < 1) return

                val personalizationAssignments = configContainer.b
                if (personalizationAssignments.length() < 1) return

                val assignmentObj = experimentArray.optJSONObject(experimentId) ?: return

                val rolloutId = assignmentObj.optString("choiceId")
                // optString returns an empty string for a missing choiceId, so an assignment
                // without one is skipped.
                if (rolloutId.isEmpty()) return

                val assignmentCache = personalizationState.c
                // The check and the store run under one lock, so concurrent runs with the same key
                // log at most once. For example, the first run for key "x" with choice "c1" stores
                // it and logs; a repeat with "c1" returns early; a later "c2" replaces it and logs
                // again.
                synchronized(assignmentCache) {
                    if (rolloutId == assignmentCache[experimentId]) {
                        return
                    }
                    assignmentCache[experimentId] = rolloutId
                }

                val assignmentEvent = Bundle().apply {
                    putString("arm_key", experimentId)
                    // The value comes from the second container under the same key and falls back
                    // to an empty string when that key is missing.
                    putString("arm_value", personalizationAssignments.optString(experimentId))
                    putString("personalization_id", assignmentObj.optString("personalizationId"))
                    // armIndex defaults to -1 when absent, so a present index of 0 stays distinct
                    // from a missing one.
                    putInt("arm_index", assignmentObj.optInt("armIndex", -1))
                    putString("group", assignmentObj.optString("group"))
                }
                (firebaseAnalytics as e7.c_2).a("fp", "personalization_assignment", assignmentEvent)

                val exposureEvent = Bundle().apply {
                    putString("_fpid", rolloutId)
                }
                // The second event carries only the choice id and is sent after the assignment
                // event, on the same analytics object.
                firebaseAnalytics.a("fp", "_fpc", exposureEvent)
            }
            1 -> {
                val view = owner as WebViewClientImpl
                val pigeon_instanceArg = arg as WebView
                val requestArg = extra as ClientCertRequest
                val pigeonRegistrar = view.a
                // The reply callback is built before the registration check, but it is only handed
                // on when the message is actually sent.
                val callback = bc.r_2(2)
                val instanceRegistrar = pigeonRegistrar.a
                // An unregistered client sends nothing and instead passes the
                // missing-instance-error code and message to a0.d_2.x.
                if (!instanceRegistrar.instanceManager.containsInstance(view)) {
                    a0.d_2.x(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = instanceRegistrar.binaryMessenger
                    val codec = instanceRegistrar.d()
                    val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest"
                    val channel = x2.g_2(messenger, channelName, codec, null, 15)
                    // The client, the WebView and the request go as a positional list in this
                    // order. WebViewClientReply receives 1 here and 2 in the next branch, one
                    // value per channel.
                    channel.l(listOf(view, pigeon_instanceArg, requestArg), WebViewClientReply(callback, 1))
                }
            }
            2 -> {
                val view = owner as WebViewClientImpl
                val pigeon_instanceArg = arg as WebView
                val requestArg = extra as WebResourceRequest
                val pigeonRegistrar = view.a
                val callback = bc.r_2(2)
                val instanceRegistrar = pigeonRegistrar.a
                // Same flow as branch 1, but it uses the requestLoading channel and carries a
                // WebResourceRequest instead of a certificate request.
                if (!instanceRegistrar.instanceManager.containsInstance(view)) {
                    a0.d_2.x(
                        "missing-instance-error",
                        "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = instanceRegistrar.binaryMessenger
                    val codec = instanceRegistrar.d()
                    val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading"
                    val channel = x2.g_2(messenger, channelName, codec, null, 15)
                    channel.l(listOf(view, pigeon_instanceArg, requestArg), WebViewClientReply(callback, 2))
                }
            }
            // Branches 3 to 24 do no work of their own; each forwards owner, arg and extra to one
            // static method.
            3 -> { com.applovin.impl.adview.a_2.o(owner as com.applovin.impl.adview.a_2?, arg as String?, extra as String?) }
            4 -> { e2_2.a(owner as e2_2?, arg as d2_2?, extra as List<*>?) }
            5 -> { f1.a(owner as f1?, arg as List<*>?, extra as r.m_2?) }
            6 -> { f1.b(owner as f1?, arg as g1_2?, extra as r.m_2?) }
            7 -> { f4_2.d(owner as f4_2?, arg as String?, extra as Runnable?) }
            8 -> { f4_2.f(owner as f4_2?, arg as View?, extra as List<*>?) }
            9 -> { k7_2.b(owner as com.applovin.impl.sdk.k_2?, arg as String?, extra as com.applovin.impl.sdk.ad.b_2?) }
            10 -> { l8_2.a(owner as l8_2?, arg as com.applovin.impl.sdk.network.e_2?, extra as AppLovinPostbackListener?) }
            11 -> {
                MaxAdViewImpl.m(
                    owner as MaxAdViewImpl?,
                    arg as com.applovin.impl.mediation.ads.a_2.a_3?,
                    extra as com.applovin.impl.i_2?
                )
            }
            12 -> { MaxFullscreenAdImpl.b_2.c(owner as MaxFullscreenAdImpl.b_2?, arg as c3_2?, extra as MaxAd?) }
            13 -> { MaxFullscreenAdImpl.b_2.b(owner as MaxFullscreenAdImpl.b_2?, arg as String?, extra as MaxError?) }
            14 -> { o8_2.b(owner as WebView?, arg as String?, extra as s4_2?) }
            15 -> { p5_2.e(owner as p5_2?, arg as d5_2?, extra as c5_2.a_2?) }
            16 -> { s4_2.e(owner as s4_2?, arg as Executor?, extra as s4_2.b_2?) }
            17 -> {
                com.applovin.impl.sdk.network.b_2.e(
                    owner as com.applovin.impl.sdk.network.b_2?,
                    arg as com.applovin.impl.sdk.network.d_2?,
                    extra as AppLovinPostbackListener?
                )
            }
            18 -> { ImageViewUtils.g(owner as com.applovin.impl.sdk.k_2?, arg as Bitmap?, extra as ImageView?) }
            19 -> {
                t2_2.E(owner as MaxAdReviewListener?, arg as String?, extra as MaxAd?)
            }
            20 -> { w1_2.f(owner as w1_2?, arg as com.applovin.impl.b_2?, extra as s4_2?) }
            21 -> { z0_2.b(owner as z0_2?, arg as v0?, extra as Activity?) }
            // Unlike the neighbouring branches, this one and branch 23 pass extra before arg,
            // matching the reordering done by the enum constructor.
            22 -> { LoadOperationState.b(owner as LoadOperationState?, extra as UnityAds.UnityAdsLoadError?, arg as String?) }
            23 -> {
                SdkProperties.a(
                    owner as IUnityAdsInitializationListener?,
                    extra as UnityAds.UnityAdsInitializationError?,
                    arg as String?
                )
            }
            24 -> {
                com.unity3d.services.core.webview.WebView.b(
                    owner as com.unity3d.services.core.webview.WebView?,
                    arg as String?,
                    extra as ValueCallback<*>?
                )
            }
            25 -> {
                val plugin = owner as mb.FlutterFirebaseAnalyticsPlugin
                val eventName = arg as String
                val taskCompletionSource = extra as TaskCompletionSource<Any?>

                try {
                    // A null analytics field throws here, and the catch below delivers that
                    // exception to the task instead of letting it escape run.
                    val firebaseAnalytics = plugin.a
                        ?: throw UninitializedPropertyAccessException("lateinit property analytics has not been initialized")

                    val measurement = firebaseAnalytics.a
                    // The event name is wrapped together with the measurement object, with 0 as
                    // its third argument, and passed to the measurement's c method.
                    measurement.c(i7_2(measurement, eventName, 0))
                    // The task completes with null on success; callers only learn that the call
                    // did not fail.
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            26 -> {
                val plugin = owner as ob.b_2
                val taskCompletionSource = arg as TaskCompletionSource<Any?>
                val app = extra as a7.g_2

                try {
                    val pigeonMap: AbstractMap<Any?, Any?> = HashMap()
                    // This call runs before the name check, so any exception it throws fails the
                    // task.
                    app.a()
                    
                    // Only the app named "[DEFAULT]" gets the collection flag; any other app
                    // completes with an empty map.
                    if (app.b.equals("[DEFAULT]")) {
                        pigeonMap["isCrashlyticsCollectionEnabled"] = ob.b_2.b(plugin, a7.g_2.d())
                    }
                    taskCompletionSource.setResult(pigeonMap)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            27 -> {
                val plugin = owner as ob.b_2
                val arguments = arg as Map<*, *>
                val taskCompletionSource = extra as TaskCompletionSource<Any?>

                try {
                    val enabledValue = arguments["enabled"]
                    // A missing "enabled" entry throws NullPointerException here, and a
                    // non-Boolean value throws on the cast; either failure is delivered to the
                    // task.
                    Objects.requireNonNull(enabledValue)
                    val enabledBool = enabledValue as Boolean
                    
                    j7.c_2.a().c(enabledBool)
                    val pigeonMap: AbstractMap<Any?, Any?> = HashMap()
                    // The flag is read back through ob.b_2.b after being set, so the reply holds
                    // the value that value returns rather than the raw argument.
                    pigeonMap["isCrashlyticsCollectionEnabled"] = ob.b_2.b(plugin, a7.g_2.d())
                    taskCompletionSource.setResult(pigeonMap)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            28 -> {
                val traceName = arg as String
                val callback = owner as ResultReply

                try {
                    m8.FirebasePerformance.getInstance()

                    val trace = Trace(
                        traceName,
                        w8.f_2.s,
                        n.k_2(18),
                        n8.c_2.a(),
                        GaugeManager.getInstance()
                    )

                    // The trace is started before it gets a handle, so a failure while starting
                    // leaves nothing in the map.
                    trace.start()

                    // The current counter value becomes the handle and the counter then advances.
                    // For example, a counter at 4 gives handle 4 and leaves 5 for the next trace.
                    val handleId = pb.g_2.c
                    pb.g_2.c = handleId + 1

                    pb.g_2.b.put(handleId, trace)

                    // The Int handle is widened to Long for the reply; the caller uses it to find
                    // the trace in map b again.
                    callback.invoke(Result.success(handleId.toLong()))
                } catch (e: Exception) {
                    // Any failure, including one from getInstance or the Trace constructor, goes
                    // to pb.g_2.a together with the callback instead of a success reply.
                    pb.g_2.a(callback, e)
                }
            }
            else -> {
                // The fallback handles every kind not listed above, in particular any value
                // outside 0 to 28, and expects an HttpMetricOptions and a reply callback.
                val perfRequest = owner as pb.HttpMetricOptions
                val callback = arg as ResultReply
                
                try {
                    // Maps the request's method to its HTTP verb
                    val httpMethod = when (perfRequest.b.ordinal) {
                        // Ordinal 2 yields "GET", for example. An ordinal above 8 throws
                        // NoWhenBranchMatchedException, which the catch turns into an error reply.
                        0 -> "CONNECT"
                        1 -> "DELETE"
                        2 -> "GET"
                        3 -> "HEAD"
                        4 -> "OPTIONS"
                        5 -> "PATCH"
                        6 -> "POST"
                        7 -> "PUT"
                        8 -> "TRACE"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    
                    m8.FirebasePerformance.getInstance()
                    val perfUrl = perfRequest.a
                    
                    val httpMetric = r8.e_2(perfUrl, httpMethod, w8.f_2.s, x8.h_2())
                    
                    // Starts the metric's timer and records its start time
                    val timer = httpMetric.b
                    timer.d()
                    httpMetric.a.f(timer.a)

                    // Metric handles come from counter d and map a, separate from the trace
                    // counter c and map b. The same number can therefore name both a trace and a
                    // metric.
                    val handleId = pb.g_2.d
                    pb.g_2.d = handleId + 1
                    pb.g_2.a.put(handleId, httpMetric)
                    
                    callback.invoke(Result.success(handleId.toLong()))
                } catch (e: Exception) {
                    pb.g_2.a(callback, e)
                }
            }
        }
    }
}
