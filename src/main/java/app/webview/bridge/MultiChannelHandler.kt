/*
 * Bridges many unrelated callback interfaces through one class: the `kind` fixed at construction
 * and the untyped `target` decide which role an instance plays. Most callbacks cast `target` to
 * the one type they expect, so calling a callback on an instance built for another role fails with
 * a ClassCastException. The secondary constructors register Flutter-style channels and handlers as
 * they build the object. Web messages arrive through `onPostMessage`, are unwrapped from boundary
 * proxies and go to a MessageListener target. Session handling runs from
 * `startSessionIfForeground` or `updateSessionTime` into `startSession`, which shares the
 * `startNewSession` flag with them.
 */
package app.webview.bridge

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.webkit.WebView
import android.widget.TextView

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.internal.ads.bl
import com.google.android.gms.internal.ads.lx
import com.google.android.gms.internal.ads.pv0
import com.google.android.gms.internal.ads.qa_2
import com.google.android.gms.internal.ads.ra_2
import com.google.android.gms.internal.ads.u81
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import stream.LimitCollector
import stream.SharedStream
import stream.Stream
import stream.StreamCollector
import stream.StreamSource

import messaging.BinaryCallCodec
import messaging.Call
import messaging.CallHandler
import messaging.CallResult
import messaging.Channel
import messaging.JsonCallCodec
import messaging.JsonValueCodec
import messaging.Messenger

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.InvocationHandler
import java.nio.channels.FileChannel
import java.util.ArrayList

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

import app.dispatch3.ConfigFlags
import app.dispatch3.ConsentSettings
import app.dispatch3.ConsentStatus
import app.dispatch3.MeasurementRuntime
import app.dispatch3.SessionManager

import adloading.LoadRequest
import ads.AdLoadListener
import ads.AdRequest
import adsclient.AdsRuntime
import adsclient.TimingSession
import adsconfig.AdsConfig
import adslog.AdsLog
import basic.MessageChannel
import boundary.BoundaryProxies
import cache.AdCache
import channels.ForwardBlock
import config.Settings
import continuations.TaskContinuation
import engine.ChannelListener
import engine.ContentSensitivityChannel
import executor.MessageExecutor
import flowcore.AbortException
import flowcore.ScopedTask
import formats.LoadedAd
import handlers.DefaultHandler
import javax.inject.Provider
import localization.LocalizedResources
import media.NativeAdMedia
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import messages.MessageListener
import messages.WebMessageData
import peers.PeerFactory
import plugins.ProcessTextChannel
import processing.TextProcessor
import sensitivity.SensitivityHandler
import signals.SignalGenerator
import start.ScopeStarter
import store.SettingsStore
import support.KeyboardHandler
import support.StringFormat
import textview.TextViewHelper
import widget.ActionPresenter
import widget.PopupCallback

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException

// The kind selects which of the implemented roles this instance plays.
class MultiChannelHandler(@JvmField var target: Any?, @JvmField val kind: Int) :
    WebMessageListenerBoundaryInterface,
    pv0<Any?>,
    com.dexterous.flutterlocalnotifications.PermissionRequestListener,
    MediaViewListener,
    qa_2,
    Stream<Any?>,
    Provider<Any?>,
    AdLoadListener,
    CallHandler,
    ChannelListener,
    u81,
    OnCompleteListener<Any?>,
    MenuCallback,
    PopupCallback,
    org.chromium.net.FileChannelProvider {

    /**
     * Kind 9 with a null target; `onPostMessage` builds one per message port and assigns the port
     * proxy as target right after construction.
     */
    constructor() : this(null, 9)

    /**
     * Kind 2: the TextView is wrapped in a TextViewHelper, which becomes the target.
     */
    constructor(view: TextView) : this(TextViewHelper(view), 2)

    /**
     * Kind 13 keeps a null target. The instance is reached only through the KeyboardHandler, which
     * becomes the handler of the keyboard channel using the binary codec.
     */
    constructor(messenger: Messenger) : this(null, 13) {
        val handler = KeyboardHandler(this)
        // The channel is registered inside the constructor, so it is live as soon as the object
        // exists.
        Channel(messenger, "flutter/keyboard", BinaryCallCodec.INSTANCE).setHandler(handler)
    }

    constructor(executor: MessageExecutor, kind: Int) : this(null, kind) {
        // Only kind 17 is distinct; every other kind passed here builds the navigation channel, so
        // callers must pick the kind on purpose.
        when (kind) {
            17 -> {
                // The target is a system MessageChannel with the JSON value codec; no handler is
                // attached here.
                target = MessageChannel(executor, "flutter/system", JsonValueCodec.INSTANCE, null, 15)
            }

            else -> {
                val handler = DefaultHandler(24)
                val channel = Channel(executor, "flutter/navigation", JsonCallCodec.INSTANCE)
                // The channel is stored as the target before its handler is set, so the target is
                // never left null.
                target = channel
                channel.setHandler(handler)
            }
        }
    }

    companion object {
        @JvmStatic
        fun wrap(instance: Any?): MultiChannelHandler {
            // Kind 18 needs a non-null target, because `get()` hands it back unchanged.
            if (instance == null) {
                throw NullPointerException("instance cannot be null")
            }
            return MultiChannelHandler(instance, 18)
        }

        @JvmStatic
        fun parseStatus(code: String?): MultiChannelHandler {
            // Only a code of exactly one character is parsed. Null, empty or longer codes give
            // UNINITIALIZED; for example "ab" is not parsed at all.
            val status = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentSettings.statusFromCode(code[0])
            } else ConsentStatus.UNINITIALIZED
            // Kind 23 holds the parsed status, which `get()` returns as is.
            return MultiChannelHandler(status, 23)
        }
    }

    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler,
    ) {
        // The raw InvocationHandler becomes a typed boundary interface through a proxy cast before
        // any field is read.
        val boundaryMessage = BoundaryProxies.castTo(
            WebMessageBoundaryInterface::class.java,
            message,
        ) as WebMessageBoundaryInterface
        val ports = boundaryMessage.ports
        // The array is as long as the port list, and the loop fills every slot. A message with no
        // ports gives an empty array, not null.
        val wrappedPorts = arrayOfNulls<MultiChannelHandler>(ports.size)
        for (index in ports.indices) {
            val port = MultiChannelHandler()
            port.target = BoundaryProxies.castTo(
                WebMessagePortBoundaryInterface::class.java,
                ports[index],
            ) as WebMessagePortBoundaryInterface
            wrappedPorts[index] = port
        }

        // When array buffers are supported, payload type 0 is read as a string and type 1 as an
        // array buffer. Any other type yields null and the message is dropped. Without the
        // feature, the legacy data string is used.
        val messageFromWeb = if (WebFeatures.arrayBuffer.isSupported()) {
            val payload = BoundaryProxies.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                boundaryMessage.messagePayload,
            ) as WebMessagePayloadBoundaryInterface
            when (payload.type) {
                0 -> WebMessageData(payload.asString, wrappedPorts)
                1 -> WebMessageData(payload.asArrayBuffer, wrappedPorts)
                else -> null
            }
        } else WebMessageData(boundaryMessage.data, wrappedPorts)
        // For a dropped message the listener is never called and no reply peer is created.
        if (messageFromWeb != null) {
            val proxy: IsomorphicObjectBoundaryInterface = BoundaryProxies.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy,
            ) as JsReplyProxyBoundaryInterface
            // The peer comes from the reply proxy, with PeerFactory building it when the proxy has
            // none yet, and it is handed to the listener as a ReplyProxy.
            val peer = (proxy.getOrCreatePeer(
                PeerFactory(
                    proxy,
                    2,
                ),
            ) as ReplyProxy)
            (target as MessageListener).onPostMessage(view, messageFromWeb, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * Elapsed time is wall-clock now minus the start; a start of 1000 and a now of 1250 report 250
     * along with the code.
     */
    override fun i(code: Int, startTimeMillis: Long) {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        (target as TimingSession).tracker.reportTimeout(code, elapsed)
    }

    /**
     * The presenter's own root menu is never selectable. Any other menu must be a SubMenuModel
     * with a non-null item, or the cast or checkNotNull throws. The answer is then delegated, and
     * it is false when no callback is set.
     */
    override fun isSelectable(menu: MenuModel): Boolean {
        val presenter = target as ActionPresenter
        if (menu === presenter.menu) return false
        checkNotNull((menu as SubMenuModel).item)
        val callback = presenter.callback
        if (callback != null) {
            return callback.isSelectable(menu)
        }
        return false
    }

    /**
     * Same elapsed computation as `i`, but reported as a result with both middle values null and
     * the detail last.
     */
    override fun b(code: Int, startTimeMillis: Long, detail: String?) {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        (target as TimingSession).tracker.reportResult(code, elapsed, null, null, detail)
    }

    override suspend fun collect(collector: StreamCollector<Any?>) {
        // Kind 8 collects from a shared stream with a limit of one; every other kind forwards a
        // StreamSource inside a scoped coroutine.
        when (kind) {
            8 -> {
                // Identifies aborts raised for this collection; any other abort propagates.
                val owner = Any()
                // The counter is created fresh for each call and is handed to LimitCollector with
                // limit 1, so every collect starts from zero.
                val ref = Ref.IntRef()
                try {
                    (target as SharedStream).collect(LimitCollector(ref, collector, owner, 1))
                } catch (e: AbortException) {
                    if (e.owner !== owner) {
                        throw e
                    }
                }
            }

            else -> {
                // ForwardBlock pipes the source into the collector; ScopedTask binds it to the
                // caller's continuation and context.
                val block = ForwardBlock(target as StreamSource, collector, null, 3)
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = ScopedTask(continuation, continuation.context)
                    val result = ScopeStarter.startInScope(scope, scope, block)
                    // If the block suspends, COROUTINE_SUSPENDED passes through so the caller
                    // suspends; otherwise the block's value is discarded and Unit is returned.
                    if (result !== COROUTINE_SUSPENDED) Unit else result
                }
            }
        }
    }

    override fun c(response: ra_2) {
        (target as lx).d(response)
    }

    @Throws(FileNotFoundException::class)
    override fun d(): FileChannel {
        // Each call opens a new FileInputStream, and closing the returned channel closes it, so
        // the caller owns the channel. A missing file throws FileNotFoundException.
        return FileInputStream(target as File).channel
    }

    override fun notifyChanged(menu: MenuModel, allMenusAreClosing: Boolean) {
        // When a submenu changes, the whole tree is closed from its root before the callback hears
        // about the original menu.
        if (menu is SubMenuModel) {
            menu.parent.getRoot().close(false)
        }
        val callback = (target as ActionPresenter).callback
        callback?.notifyChanged(menu, allMenusAreClosing)
    }

    override fun e(result: Any?) {
        // Success path: the event is reported and `initialized` is set only when flag `bl.gb` is
        // true. Setting `initialized` stops later failures in `l` from retrying.
        AdsLog.info("Initialized webview successfully for SDKCore.")
        if (AdsConfig.instance.flags.get(bl.gb) as Boolean) {
            val generator = target as SignalGenerator
            val pairs = arrayOf<Pair<*, *>>(
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.requestCount.get())),
            )
            android.support.v4.media.session.EventReports.report(generator.reporter, "sgs", *pairs)
            generator.initialized.set(true)
        }
    }

    /**
     * Failure path: the error and the "sgf" event, which includes the exception message, are
     * always reported before any retry is considered.
     */
    override fun l(e: Throwable) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val generator = target as SignalGenerator
        val pairs = arrayOf<Pair<*, *>>(
            Pair("sgf_reason", e.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(generator.requestCount.get())),
        )
        android.support.v4.media.session.EventReports.report(generator.reporter, "sgf", *pairs)
        AdsLog.error("Failed to initialize webview for loading SDKCore. ", e)
        val config = AdsConfig.instance
        // A retry happens only when the flag is on and no success has been recorded.
        // getAndIncrement returns the old count, so with a limit of 3 the counts 0, 1 and 2 retry
        // and count 3 stops.
        if (config.flags.get(bl.gb) as Boolean && !generator.initialized.get()) {
            val attempt = generator.requestCount.getAndIncrement()
            if (attempt < (config.flags.get(bl.hb) as Int)) {
                generator.initializeWebView()
            }
        }
    }

    override fun getSupportedFeatures(): Array<String> {
        // Declares the two features this listener can take, matching the two payload paths in
        // `onPostMessage`.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Fullscreen, pause, play and volume events are ignored; only completion is forwarded.
     */
    override fun onEnterFullscreen(view: MediaView) {
    }

    override fun onExitFullscreen(view: MediaView) {
    }

    override fun onFullscreenBackground(view: MediaView) {
    }

    override fun onFullscreenForeground(view: MediaView) {
    }

    override fun onPause(view: MediaView) {
    }

    override fun onPlay(view: MediaView) {
    }

    override fun onVolumeChange(view: MediaView, volume: Float) {
    }

    override fun onComplete(view: MediaView) {
        // The video listener is optional; completion is dropped when none is set.
        val listener = (target as NativeAdMedia).videoListener
        if (listener != null) {
            listener.onVideoComplete()
        }
    }

    /**
     * An expired session sets the new-session flag and resets the tracker. The last session time
     * is then always updated. A start follows whenever the flag is set, including a flag left over
     * from an earlier call.
     */
    fun updateSessionTime(timeMillis: Long, elapsedRealtime: Long) {
        val manager = target as SessionManager
        manager.checkThread()
        manager.checkInitialized()
        val runtime = manager.runtime
        val config = runtime.config
        // `requireInitialized` is repeated before each access to config, keeping every read and
        // write guarded.
        MeasurementRuntime.requireInitialized(config)
        if (config.isSessionExpired(timeMillis)) {
            MeasurementRuntime.requireInitialized(config)
            config.startNewSession.set(true)
            runtime.sessionTracker().reset()
        }
        MeasurementRuntime.requireInitialized(config)
        config.lastSessionTime.set(timeMillis)
        if (config.startNewSession.get()) {
            startSession(timeMillis, elapsedRealtime)
        }
    }

    fun startSession(timeMillis: Long, elapsedRealtime: Long) {
        val manager = target as SessionManager
        manager.checkThread()
        val runtime = manager.runtime
        // When the runtime is disabled nothing changes and `startNewSession` stays set, so a later
        // update can still start the session.
        if (runtime.isEnabled()) {
            val config = runtime.config
            MeasurementRuntime.requireInitialized(config)
            config.lastSessionTime.set(timeMillis)
            // The logged time is read now, not taken from the `elapsedRealtime` argument.
            val sessionElapsed = SystemClock.elapsedRealtime()
            val logger = runtime.logger
            MeasurementRuntime.requireLogger(logger)
            logger.debug.logValue(sessionElapsed, "Session started, time")
            // The session id is in whole seconds; 5250 ms gives 5.
            val sessionId = timeMillis / 1000L
            val events = runtime.events
            MeasurementRuntime.requireComponent(events)
            // The "_sid" user property is set before the id is stored and before the "_s" event is
            // logged with the same id.
            events.setUserProperty(timeMillis, sessionId, "auto", "_sid")
            MeasurementRuntime.requireInitialized(config)
            config.sessionId.set(sessionId)
            // Clearing the flag here stops `updateSessionTime` from starting another session until
            // expiry sets it again.
            config.startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementRuntime.requireComponent(events)
            events.logEvent(timeMillis, elapsedRealtime, bundle, "auto", "_s")
            val referrer = config.sessionReferrer.get()
            // The "_ssr" event is logged only for a non-empty referrer, and the stored referrer is
            // not cleared here.
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                MeasurementRuntime.requireComponent(events)
                events.logEvent(timeMillis, elapsedRealtime, referrerBundle, "auto", "_ssr")
            }
        }
    }

    override fun onAdLoaded() {
        val request = target as LoadRequest
        (request.cache as AdCache).ads.put((request.request as AdRequest).key, request.ad as LoadedAd)
    }

    fun startSessionIfForeground() {
        val manager = target as SessionManager
        manager.checkThread()
        val runtime = manager.runtime
        val config = runtime.config
        MeasurementRuntime.requireInitialized(config)
        // Expiry is checked against the current time. Outside the foreground, the flag stays set
        // so the next `updateSessionTime` starts the session.
        if (config.isSessionExpired(System.currentTimeMillis())) {
            val currentConfig = runtime.config
            MeasurementRuntime.requireInitialized(currentConfig)
            currentConfig.startNewSession.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            // Fills the info object with this process's state; only its importance is read.
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger = runtime.logger
                MeasurementRuntime.requireLogger(logger)
                logger.debug.log("Detected application was in foreground")
                startSession(
                    System.currentTimeMillis(),
                    if (runtime.settings.isFlagEnabled(null, ConfigFlags.elapsedSessionTime)) {
                        SystemClock.elapsedRealtime()
                    } else {
                        0L
                    },
                )
            }
        }
    }

    fun getStringResource(name: String, languageTag: String?): String? {
        val resources = target as LocalizedResources
        var context: Context = resources.context
        // With a language tag, a copy of the configuration gets the locale, so the base context's
        // configuration is left unchanged.
        if (languageTag != null) {
            val locale = LocalizedResources.parseLocale(languageTag)
            val configuration = Configuration(resources.context.resources.configuration)
            configuration.setLocale(locale)
            context = resources.context.createConfigurationContext(configuration)
        }
        // The package name comes from the base context, while the lookup uses the localized one.
        // An unknown name resolves to ID_NULL and returns null instead of throwing.
        val packageName = resources.context.packageName
        val identifier = context.resources.getIdentifier(name, "string", packageName)
        if (identifier != Resources.ID_NULL) {
            return context.resources.getString(identifier)
        }
        return null
    }

    override fun get(): Any? {
        // Kind 10 wraps the Settings held by an inner MultiChannelHandler in a new SettingsStore
        // on every call; every other kind returns the target itself.
        return when (kind) {
            10 -> {
                val outer = target as MultiChannelHandler
                SettingsStore(outer.target as Settings)
            }

            else -> target
        }
    }

    /**
     * Reports the in-progress error on the pending result, while `j` reports success; each result
     * should receive only one of them.
     */
    override fun h() {
        (target as CallResult).error("permissionRequestInProgress", "Another permission request is already in progress", null)
    }

    override fun j(granted: Boolean) {
        (target as CallResult).success(granted)
    }

    override fun onMethodCall(call: Call, result: CallResult) {
        // Kind 15 serves process-text calls and every other kind serves sensitivity calls. A null
        // processor or handler leaves the result unanswered.
        when (kind) {
            15 -> {
                val channel = target as ProcessTextChannel
                val processor = channel.processor
                if (processor != null) {
                    val method = call.method
                    val arguments = call.arguments
                    when (method) {
                        "ProcessText.processTextAction" -> try {
                            // Arguments are positional: id, text, readOnly. A wrong type throws
                            // ClassCastException, which is not turned into an error here.
                            val list = arguments as ArrayList<*>
                            val id = list[0] as String
                            val text = list[1] as String
                            val readOnly = list[2] as Boolean
                            (channel.processor as TextProcessor).processTextAction(
                                id,
                                text,
                                readOnly,
                                result,
                            )
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }

                        "ProcessText.queryTextActions" -> try {
                            val actions = processor.queryTextActions()
                            result.success(actions)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }

                        else -> result.notImplemented()
                    }
                }
            }

            else -> {
                val channel = target as ContentSensitivityChannel
                val handler = channel.handler
                if (handler != null) {
                    when (call.method) {
                        "SensitiveContent.getContentSensitivity" -> try {
                            val contentSensitivity = handler.getContentSensitivity()
                            // Values 0 to 2 pass through, and any other value reports 3.
                            val index = when (contentSensitivity) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> 3
                            }
                            result.success(index)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        } catch (e: IllegalArgumentException) {
                            result.error("error", e.message, null)
                        }

                        "SensitiveContent.setContentSensitivity" -> {
                            // The index is cast outside the try. An unknown index such as 5 throws
                            // IllegalArgumentException, which the catch below turns into
                            // `result.error` with its message.
                            val index = call.arguments as Int
                            try {
                                val current = channel.handler as SensitivityHandler
                                val contentSensitivity = when (index) {
                                    0 -> 0
                                    1 -> 1
                                    2 -> 2
                                    else -> throw IllegalArgumentException(
                                        StringFormat.join(
                                            index,
                                            "contentSensitivityIndex ",
                                            " not known to the SensitiveContentChannel.",
                                        ),
                                    )
                                }
                                current.setContentSensitivity(contentSensitivity)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                result.error("error", e.message, null)
                            }
                        }

                        "SensitiveContent.isSupported" -> {
                            // True only on API level 35 and above.
                            result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                        }

                        else -> result.notImplemented()
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as TaskContinuation<Any?>
        // An exception takes precedence. A canceled task without one cancels the continuation, and
        // otherwise the continuation resumes with the result, which may be null.
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(Result.success(task.result))
            return
        }
        continuation.resumeWith(Result.failure(exception))
    }
}
