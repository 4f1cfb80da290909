package app.dispatch2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView

import app.dispatch2.r_2

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d2_2
import com.applovin.impl.e2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n2_2
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2_2
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.FormError

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterError

import java.io.File
import java.util.Objects

import n.g2_2

import org.json.JSONObject

import q7.t1_2

/** Runs one of several deferred callbacks, chosen by [kind], with up to four arguments. */
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : Runnable {
    /**
     * The casts below to generic types such as TaskCompletionSource<Void?>, Map<String, Any?> and
     * List<String> cannot be checked at runtime because of type erasure. A wrong element type
     * therefore fails later, where an element is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts the four fields to fixed types in fixed positions, so whoever builds
        // the runnable must pair kind with arguments in that order. A mismatch throws
        // ClassCastException only when run() executes. Any kind outside 0 to 20, negatives
        // included, falls to the else branch.
        when (kind) {
            // Kinds 0 to 3 share one shape. Each reads client.a and then api.a for the registrar,
            // checks that the client is registered, and sends the client, view and two event
            // objects as a four-element list on a channel named after the WebViewClient method.
            0 -> {
                val client = first as WebViewClientImpl
                val view = second as WebView
                val dontResend = third as Message
                val resend = fourth as Message
                val api = client.a
                val callback = r_2(2)
                val registrar = api.a
                // The client must already be in the instance manager. If it is not, a
                // "missing-instance-error" goes to a0.d_2.x, no message is sent, and callback is
                // never handed on.
                if (!registrar.instanceManager.containsInstance(client)) {
                    a0.d_2.x("missing-instance-error",
                            "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.",
                            "")
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.d()
                    // The list order (client, view, dontResend, resend) is the order the receiving
                    // side gets. The reply object is built from callback and a number that differs
                    // per branch: 7 here, 8, 4 and 27 below.
                    x2.g_2(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission",
                            codec, null, 15).l(listOf(client, view, dontResend, resend), WebViewClientReply(callback, 7))
                }
            }
            // Same steps as kind 0, with the SslErrorHandler and SslError as the third and fourth
            // list items.
            1 -> {
                val client = first as WebViewClientImpl
                val view = second as WebView
                val handler = third as SslErrorHandler
                val error = fourth as SslError
                val api = client.a
                val callback = r_2(2)
                val registrar = api.a
                if (!registrar.instanceManager.containsInstance(client)) {
                    a0.d_2.x("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.",
                            "")
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.d()
                    x2.g_2(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError",
                            codec, null, 15).l(listOf(client, view, handler, error), WebViewClientReply(callback, 8))
                }
            }
            // Same steps as kind 0, with the request and its WebResourceError sent in that order.
            2 -> {
                val client = first as WebViewClientImpl
                val view = second as WebView
                val request = third as WebResourceRequest
                val error = fourth as WebResourceError
                val api = client.a
                val callback = r_2(2)
                val registrar = api.a
                if (!registrar.instanceManager.containsInstance(client)) {
                    a0.d_2.x("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.",
                            "")
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.d()
                    x2.g_2(messenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec,
                            null, 15).l(listOf(client, view, request, error), WebViewClientReply(callback, 4))
                }
            }
            // Same steps as kind 0, but the reply is built by a3.HttpErrorReply rather than
            // WebViewClientReply.
            3 -> {
                val client = first as WebViewClientImpl
                val view = second as WebView
                val request = third as WebResourceRequest
                val response = fourth as WebResourceResponse
                val api = client.a
                val callback = r_2(2)
                val registrar = api.a
                if (!registrar.instanceManager.containsInstance(client)) {
                    a0.d_2.x("missing-instance-error",
                            "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.",
                            "")
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.d()
                    x2.g_2(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError",
                            codec, null, 15).l(listOf(client, view, request, response), a3.HttpErrorReply(callback, 27))
                }
            }
            // Kinds 4 to 16 forward the fields to one static method each. The casts are nullable,
            // so a null field reaches the target unchanged. Only position and type have to match.
            4 -> {
                e2_2.b(first as e2_2?, second as String?, third as d2_2?, fourth as JSONObject?)
            }
            5 -> {
                com.applovin.impl.f1.c(first as com.applovin.impl.f1?, second as com.applovin.impl.adview.a_2?,
                        third as Activity?, fourth as Uri?)
            }
            6 -> {
                com.applovin.impl.f1.d(first as com.applovin.impl.f1?, second as AppLovinNativeAdImpl?,
                        third as Activity?, fourth as Uri?)
            }
            7 -> {
                com.applovin.impl.j.a(first as com.applovin.impl.j?, second as com.applovin.impl.j.b_2?,
                        third as String?, fourth as String?)
            }
            8 -> {
                MaxFullscreenAdImpl.p(first as MaxFullscreenAdImpl?, second as Activity?, third as Context?,
                        fourth as com.applovin.impl.i_2?)
            }
            9 -> {
                MaxFullscreenAdImpl.d(first as MaxFullscreenAdImpl?, second as String?, third as String?,
                        fourth as Activity?)
            }
            10 -> {
                // Kind 10 is not positional: the ViewGroup in second is passed last, after the
                // Activity and observer.
                val presenter = first as n2_2?
                val group = second as ViewGroup?
                n2_2.c(presenter, third as Activity?, fourth as AppLovinFullscreenAdViewObserver?, group)
            }
            11 -> {
                // Kind 11 also reorders its fields. third and fourth go first, followed by the
                // consent flow and the FormError.
                val consentFlow = first as com.applovin.impl.privacy.cmp.a_2?
                val error = second as FormError?
                com.applovin.impl.privacy.cmp.a_2.d(third as com.applovin.impl.k0_2?,
                        fourth as com.applovin.impl.privacy.cmp.a_2.a_3?, consentFlow, error)
            }
            12 -> {
                r1_2.e(first as r1_2?, second as String?, third as String?, fourth as Throwable?)
            }
            13 -> {
                EventServiceImpl.b(first as EventServiceImpl?, second as String?,
                        third as Map<String, Any?>?, fourth as Map<String, Any?>?)
            }
            14 -> {
                com.applovin.impl.sdk.c_2.b(first as com.applovin.impl.sdk.c_2?, second as File?,
                        third as com.applovin.impl.sdk.c_2.c_3?, fourth as com.applovin.impl.sdk.c_2.a_2?)
            }
            15 -> {
                // Here first is a String argument, not the receiver the other forwarding branches
                // take first.
                ImageViewUtils.e(first as String?, second as com.applovin.impl.sdk.k_2?, third as ImageView?,
                        fourth as Uri?)
            }
            16 -> {
                t2_2.C(first as AppLovinAdViewEventListener?, second as AppLovinAd?, third as AppLovinAdView?,
                        fourth as AppLovinAdViewDisplayErrorCode?)
            }
            17 -> {
                // Kind 17 completes source on success, and also on any Exception thrown by
                // measurement.c or while building f7_2. Either way, a caller awaiting the task is
                // released.
                val plugin = first as mb.FlutterFirebaseAnalyticsPlugin
                val name = second as String?
                val value = third as String?
                val source = fourth as TaskCompletionSource<Void?>
                try {
                    val analytics = plugin.a
                    val measurement = analytics.a
                    measurement.c(f7_2(measurement, name, value, 0))
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            18 -> {
                // Kind 18 validates options, builds options for a7.j, creates the app, then blocks
                // until a second task finishes. Its result becomes source's result.
                val plugin = first as nb.d_2
                val options = second as nb.e_2
                val appName = third as String?
                val source = fourth as TaskCompletionSource<nb.f_2?>
                try {
                    val apiKey = options.a
                    // checkNotEmpty throws for a null or empty value. The catch below then fails
                    // source before any app is created. applicationId is checked the same way.
                    v5.Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.")
                    val applicationId = options.b
                    v5.Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.")
                    // a7.j takes applicationId before apiKey, then options.f, i, c, g and d in
                    // that order. Swapping positions would build mismatched options without any
                    // error here.
                    val firebaseOptions = a7.j(applicationId, apiKey, options.f, options.i, options.c, options.g,
                            options.d)
                    try {
                        Looper.prepare()
                    } catch (e: Exception) {
                        // The thread may already have a looper.
                    }
                    // options.e is stored in nb.d_2.c under appName only when non-null. It happens
                    // before a7.g_2.h runs, so the entry exists by the time the app is created.
                    val cachedValue = options.e
                    if (cachedValue != null) {
                        nb.d_2.c[appName] = cachedValue
                    }
                    val app = a7.g_2.h(firebaseOptions, plugin.a, appName)
                    val appSource = TaskCompletionSource<nb.f_2>()
                    // The follow-up work runs on cachedThreadPool and completes appSource.
                    // Tasks.await blocks this thread until then. If appSource fails, await throws
                    // ExecutionException, which is passed to source. Tasks.await also throws on
                    // the main thread, so this branch has to run off it.
                    FlutterFirebasePlugin.cachedThreadPool.execute(nb.c_2(plugin, app, appSource))
                    source.setResult(Tasks.await(appSource.task))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            19 -> {
                // Kind 19 turns an argument map into a FlutterError with custom keys and a stack
                // trace, then reports it as fatal or non-fatal.
                val plugin = first as ob.b_2
                val arguments = second as Map<String, Any?>
                val handler = third as Handler?
                val source = fourth as TaskCompletionSource<Void?>
                try {
                    val crashlytics = j7.c_2.a()
                    val core = crashlytics.a
                    val exceptionValue = arguments["exception"]
                    // A missing "exception", "information", "fatal", "buildId", "loadingUnits" or
                    // "stackTraceElements" throws NullPointerException and fails source. Keys
                    // written before that point stay written. "reason" is the only optional entry.
                    Objects.requireNonNull(exceptionValue)
                    val exception = exceptionValue as String
                    val reason = arguments["reason"] as String?
                    val informationValue = arguments["information"]
                    Objects.requireNonNull(informationValue)
                    val information = informationValue as String
                    val fatalValue = arguments["fatal"]
                    Objects.requireNonNull(fatalValue)
                    val fatal = fatalValue as Boolean
                    val buildIdValue = arguments["buildId"]
                    Objects.requireNonNull(buildIdValue)
                    val buildId = buildIdValue as String
                    val loadingUnitsValue = arguments["loadingUnits"]
                    Objects.requireNonNull(loadingUnitsValue)
                    val loadingUnits = loadingUnitsValue as List<*>
                    // An empty buildId skips key .0, but the loadingUnits keys below are still
                    // written.
                    if (buildId.length > 0) {
                        val buildCore = j7.c_2.a().a
                        buildCore.p.a.a(n7.p_2(buildCore, "com.crashlytics.flutter.build-id.0", buildId, 1))
                    }
                    // index is incremented before the key is built. Units ["a","b"] go to
                    // build-id.1 and build-id.2, so they never overwrite .0 from buildId. A null
                    // unit id is passed through as null.
                    val iterator = loadingUnits.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val unitBuildId = iterator.next() as String?
                        index++
                        val unitCore = j7.c_2.a().a
                        val key = "com.crashlytics.flutter.build-id." + index
                        unitCore.p.a.a(n7.p_2(unitCore, key, unitBuildId, 1))
                    }
                    val error: FlutterError
                    // With reason "x", the key gets "thrown x" and the message becomes exception +
                    // ". Error thrown x.". The handler is used only when plugin.c is non-null, and
                    // in that case it must be non-null too.
                    if (reason != null) {
                        val thrownReason = "thrown " + reason
                        if (plugin.c != null) {
                            handler!!.post(PluginTask(27, plugin, thrownReason))
                        }
                        core.p.a.a(n7.p_2(core, "flutter_error_reason", thrownReason, 0))
                        error = FlutterError(exception + ". Error thrown " + reason + ".")
                    } else {
                        error = FlutterError(exception)
                    }
                    // The exception text is recorded whether or not a reason was given.
                    core.p.a.a(n7.p_2(core, "flutter_error_exception", exception, 0))
                    val elements = ArrayList<StackTraceElement>()
                    val stackTraceValue = arguments["stackTraceElements"]
                    Objects.requireNonNull(stackTraceValue)
                    // Each map is converted by ob.b_2.c. Maps that give null are dropped, so the
                    // stack trace can be shorter than the list.
                    for (elementMap in stackTraceValue as List<Map<String, String>>) {
                        val element = ob.b_2.c(elementMap)
                        if (element != null) {
                            elements.add(element)
                        }
                    }
                    error.setStackTrace(elements.toTypedArray())
                    // An empty information string records nothing. Otherwise the elapsed time
                    // since core.d is recorded: with core.d at 1000 and the clock at 4000, elapsed
                    // is 3000.
                    if (!information.isEmpty()) {
                        val elapsed = System.currentTimeMillis() - core.d
                        core.p.a.a(n7.o_2(core, elapsed, information, 1))
                    }
                    // Fatal errors go to t1_2.A and others to crashlytics.b. source is completed
                    // only after that call returns.
                    if (fatal) {
                        t1_2.A(error)
                    } else {
                        crashlytics.b(error)
                    }
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            20 -> {
                // Kind 20 writes up to three things for identifier through writer, each one
                // conditional.
                val metadata = first as g2_2
                val identifier = second as String?
                val keyValues = third as Map<String, Any?>
                val entries = fourth as List<String>
                val writer = metadata.a
                val reference = metadata.g
                // The reference is written only when non-null, the map only when non-empty (with
                // false as the third argument), and the entries only when non-empty. Empty inputs
                // write nothing.
                if (reference.reference != null) {
                    writer.j(identifier, reference.reference)
                }
                if (!keyValues.isEmpty()) {
                    writer.h(identifier, keyValues, false)
                }
                if (!entries.isEmpty()) {
                    writer.i(identifier, entries)
                }
            }
            else -> {
                // This branch looks up a backend by the context's name, decorates the event and
                // hands a task to scheduler.e. It reports the outcome to callback.b: null on
                // success, or the exception on failure.
                val scheduler = first as q4.DefaultScheduler
                val transportContext = second as l4.TransportContext
                val backendName = transportContext.a
                val callback = third as i4.f_2
                val event = fourth as l4.EventInternal
                val logger = q4.DefaultScheduler.LOGGER
                try {
                    // A null from scheduler.c.a means no backend is registered under backendName.
                    // That case is logged and reported as an IllegalArgumentException without
                    // scheduling anything.
                    val backend = scheduler.c.a(backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.b(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = backend.decorate(event)
                        val guard = scheduler.e
                        // The task carries the decorated event, not the original. callback.b(null)
                        // is called once guard.k returns.
                        val task = a9.b_2(scheduler, transportContext, decoratedEvent, 9)
                        guard.k(task)
                        callback.b(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, decorate or guard.k is logged with its
                    // message and passed to callback.b.
                    logger.warning("Error scheduling event " + e.message)
                    callback.b(e)
                }
            }
        }
    }
}
