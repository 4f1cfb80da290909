/*
 * Tests MultiChannelHandler, a wrapper whose constructor argument and number choose among many
 * roles. These include web message delivery, platform message channels, text processing and
 * content sensitivity, ad callbacks, suppliers, coroutine and task bridges, and session timing.
 * Results from channel calls go through rec, and most other checks collect outputs into the shared
 * got list. Some tests change global state (WebFeatures.supported, AdsConfig flags) and restore it
 * afterwards so later tests see the defaults.
 */
package app.webview.bridge

import adloading.LoadRequest
import ads.AdRequest
import adsclient.AdsRuntime
import adsclient.TimingSession
import adsconfig.AdsConfig
import android.app.ActivityManager
import android.net.Uri
import android.os.Process
import android.webkit.WebView
import android.widget.TextView
import app.dispatch3.AnalyticsCore
import app.dispatch3.ConsentStatus
import basic.MessageChannel
import cache.AdCache
import com.facebook.ads.MediaView
import com.google.android.gms.internal.ads.bl
import com.google.android.gms.internal.ads.lx
import com.google.android.gms.internal.ads.ra_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import config.Settings
import continuations.TaskContinuation
import engine.ContentSensitivityChannel
import executor.MessageExecutor
import formats.LoadedAd
import localization.LocalizedResources
import interception.EventInterceptor
import media.NativeAdMedia
import media.VideoListener
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import messages.MessageListener
import messages.WebMessageData
import messaging.BinaryCallCodec
import messaging.CallResult
import messaging.Channel
import messaging.JsonCallCodec
import messaging.JsonValueCodec
import messaging.Messenger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plugins.ProcessTextChannel
import plugins.ReplyResult
import processing.TextProcessor
import sensitivity.SensitivityHandler
import signals.SignalGenerator
import store.SettingsStore
import stream.SharedStream
import stream.StreamCollector
import textview.TextViewHelper
import widget.MenuPresenter
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class MultiChannelHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val got = ArrayList<Any?>()
    /**
     * Turns each reply into one entry of got: the value for success, "code: message" for errors,
     * and "none" for notImplemented.
     */
    private val rec = object : CallResult {
        override fun success(result: Any?) {
            got.add(result)
        }

        override fun error(code: String, message: String?, details: Any?) {
            got.add("$code: $message")
        }

        override fun notImplemented() {
            got.add("none")
        }
    }

    @Test
    fun webMessages() {
        var type = 0
        // Stands in for a platform message payload by answering calls by method name. The type it
        // reports is taken from the mutable type variable.
        val payload = InvocationHandler { _, m, _ ->
            when (m.name) {
                "getType" -> type
                "getAsString" -> "s"
                else -> byteArrayOf(1, 2)
            }
        }
        val msg = InvocationHandler { _, m, _ ->
            when (m.name) {
                "getData" -> "hi"
                "getPorts" -> arrayOf(payload)
                else -> payload
            }
        }
        // The reply proxy runs whatever Callable it is given and returns the result.
        val reply = InvocationHandler { _, _, a -> (a[0] as Callable<*>).call() }
        val h = MultiChannelHandler(object : MessageListener {
            override fun onPostMessage(view: WebView, message: WebMessageData, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy) {
                got.addAll(listOf(message, replyProxy))
            }
        }, 0)
        val post = { h.onPostMessage(WebView(app), msg, Uri.parse("https://a.test"), true, reply) }
        // Without the array-buffer feature, the data comes from getData, giving "hi" with one
        // port.
        post()
        WebFeatures.supported.add("WEB_MESSAGE_ARRAY_BUFFER")
        // With the feature on, type 0 gives the string "s" and type 1 gives the bytes. Type 2 is
        // dropped, so the four posts add three message and proxy pairs, six entries in all.
        for (t in 0..2) {
            type = t
            post()
        }
        WebFeatures.supported.clear()
        assertEquals(6, got.size)
        val first = got[0] as WebMessageData
        assertEquals("hi", first.data)
        assertEquals(1, first.ports!!.size)
        assertTrue(got[1] is ReplyProxy)
        assertEquals("s", (got[2] as WebMessageData).data)
        assertArrayEquals(byteArrayOf(1, 2), (got[4] as WebMessageData).bytes)
        for (i in listOf(2, 4)) assertEquals(1, (got[i] as WebMessageData).ports!!.size)
        assertEquals(listOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"), h.getSupportedFeatures().toList())
    }

    @Test
    fun systemChannels() {
        val ex = MessageExecutor()
        // Each construction registers its channel on the executor. The one built with 17 exposes a
        // MessageChannel as target.
        MultiChannelHandler(ex as Messenger)
        val system = MultiChannelHandler(ex, 17)
        MultiChannelHandler(ex, 0)
        ex.setMessageHandler("flutter/system") { m, _ -> got.add(JsonValueCodec.INSTANCE.decodeMessage(m).toString()) }
        (system.target as MessageChannel).send(mapOf("type" to "memoryPressure"), null)
        Channel(ex, "flutter/keyboard", BinaryCallCodec.INSTANCE).invokeMethod("getKeyboardState", null, rec)
        Channel(ex, "flutter/navigation", JsonCallCodec.INSTANCE).invokeMethod("pushRoute", "/x", rec)
        // The system message arrives JSON-encoded. getKeyboardState replies with an empty map, and
        // pushRoute replies with a null success.
        assertEquals(listOf("{\"type\":\"memoryPressure\"}", emptyMap<Any, Any>(), null), got)
    }

    @Test
    fun processTextAndSensitiveContent() {
        val ex = MessageExecutor()
        val text = ProcessTextChannel(ex)
        val content = ContentSensitivityChannel(ex)
        val tc = Channel(ex, "flutter/processtext", BinaryCallCodec.INSTANCE)
        val cc = Channel(ex, "flutter/sensitivecontent", BinaryCallCodec.INSTANCE)
        // No processor is set yet, so this call puts nothing into got. The expected list starts
        // with the map from the later call.
        tc.invokeMethod("ProcessText.queryTextActions", null, rec)
        text.processor = object : TextProcessor {
            override fun queryTextActions() = mapOf("id1" to "Translate")

            override fun processTextAction(id: String, text: String, readOnly: Boolean, result: ReplyResult) =
                result.success(id + text + readOnly)
        }
        tc.invokeMethod("ProcessText.queryTextActions", null, rec)
        tc.invokeMethod("ProcessText.processTextAction", listOf("id1", "txt", false), rec)
        tc.invokeMethod("ProcessText.other", null, rec)
        var level = 7
        content.handler = object : SensitivityHandler {
            override fun getContentSensitivity() = level

            override fun setContentSensitivity(value: Int) {
                level = value
            }
        }
        // The handler starts at 7 and is read back as index 3. Setting index 2 stores 2, which
        // reads back as 2. Setting 5 gives an error and leaves level unchanged.
        for (arg in listOf(null, 2, null, 5)) {
            cc.invokeMethod("SensitiveContent." + (if (arg == null) "get" else "set") + "ContentSensitivity", arg, rec)
        }
        cc.invokeMethod("SensitiveContent.isSupported", null, rec)
        assertEquals(listOf(mapOf("id1" to "Translate"), "id1txtfalse", "none", 3, null, 2,
            "error: contentSensitivityIndex 5 not known to the SensitiveContentChannel.", true), got)
        assertEquals(2, level)
    }

    @Test
    fun permissionResults() {
        // j(true) replies true. The following h() reports an error because a request is already in
        // progress.
        MultiChannelHandler(rec, 0).apply { j(true); h() }
        assertEquals(listOf(true, "permissionRequestInProgress: Another permission request is already in progress"), got)
    }

    @Test
    fun suppliers() {
        val settings = Settings()
        val wrapped = MultiChannelHandler.wrap(settings)
        assertSame(settings, wrapped.get())
        // Each get builds a new SettingsStore, and every store wraps the same Settings instance.
        val stores = MultiChannelHandler(wrapped, 10)
        val store = stores.get() as SettingsStore
        assertNotSame(store, stores.get())
        assertSame(settings, store.settings)
        val view = TextView(app)
        assertSame(view, (MultiChannelHandler(view).get() as TextViewHelper).view)
        // wrap rejects null at once with this message instead of returning a supplier.
        val e = assertThrows(NullPointerException::class.java) { MultiChannelHandler.wrap(null) }
        assertEquals("instance cannot be null", e.message)
    }

    @Test
    fun consentStatus() {
        assertSame(ConsentStatus.DENIED, MultiChannelHandler.parseStatus("0").get())
        assertSame(ConsentStatus.GRANTED, MultiChannelHandler.parseStatus("1").get())
        // Only "0" and "1" are recognised. Null, empty and any other code give UNINITIALIZED.
        for (code in listOf(null, "", "12")) {
            assertSame(ConsentStatus.UNINITIALIZED, MultiChannelHandler.parseStatus(code).get())
        }
    }

    @Test
    fun adTiming() {
        val session = TimingSession()
        val start = System.currentTimeMillis() - 250
        // Both calls report the id and the time elapsed since start. Only b adds the extra value
        // "x", so the reports flatten to 3, null, 3, "x".
        MultiChannelHandler(session, 0).apply { i(3, start); b(3, start, "x") }
        val reports = session.tracker.reports
        assertEquals(listOf(3, null, 3, "x"), reports.flatMap { listOf(it[0], it[2]) })
        // Start was set 250 ms in the past, and the allowed tolerance of 100 ms covers scheduling
        // delay.
        for (r in reports) assertEquals(250.0, (r[1] as Long).toDouble(), 100.0)
    }

    @Test
    fun adCallbacks() {
        val target = lx()
        val response = ra_2()
        MultiChannelHandler(target, 0).c(response)
        assertSame(response, target.response)
        val cache = AdCache()
        val ad = LoadedAd()
        // A loaded ad is cached under the request's key, here "k1".
        MultiChannelHandler(LoadRequest(cache, AdRequest("k1"), ad), 0).onAdLoaded()
        assertSame(ad, cache.ads["k1"])
        val media = NativeAdMedia()
        val h = MultiChannelHandler(media, 0)
        val view = MediaView(app)
        // With no video listener set, completion does nothing. After one is set, the next
        // completion calls it once.
        h.onComplete(view)
        media.videoListener = object : VideoListener {
            override fun onVideoComplete() {
                got.add("done")
            }
        }
        h.onComplete(view)
        assertEquals(listOf("done"), got)
    }

    @Test
    fun signalGeneratorRetries() {
        val flags = AdsConfig.instance.flags
        // With bl.gb on and bl.hb at 3, four failures trigger only three re-initialisations. The
        // first failure is reported as "sgf" with its message as the reason.
        flags[bl.gb] = true
        flags[bl.hb] = 3
        try {
            val failing = SignalGenerator()
            val h = MultiChannelHandler(failing, 0)
            repeat(4) { h.l(Exception("boom")) }
            assertEquals(3, failing.initCount)
            assertEquals("sgf" to "boom", failing.reporter.events[0].let { it.first to it.second["sgf_reason"] })
            assertEquals("SignalGeneratorImpl.initializeWebViewForSignalCollection",
                AdsRuntime.instance.errorReporter.reports.last().first)
            val started = SignalGenerator()
            // Once e(null) marks the generator initialised, a later failure does not re-initialise
            // it. The only event is the "sgs" start report.
            MultiChannelHandler(started, 0).apply { e(null); l(Exception("late")) }
            assertTrue(started.initialized.get())
            assertEquals(0, started.initCount)
            assertEquals("(sgs, {se=query_g, ad_format=BANNER, rtype=6, scar=true, sgi_rn=0})",
                started.reporter.events[0].toString())
        } finally {
            flags.remove(bl.gb)
            flags.remove(bl.hb)
        }
    }

    @Test
    fun menuCallbacks() {
        val presenter = MenuPresenter()
        val root = MenuModel()
        presenter.menu = root
        // A submenu two levels below root. isSelectable on the root menu returns false without
        // asking the callback.
        val sub = SubMenuModel(SubMenuModel(root, "a"), "b")
        presenter.callback = object : MenuCallback {
            override fun isSelectable(menu: MenuModel) = got.add(menu)

            override fun notifyChanged(menu: MenuModel, allMenusAreClosing: Boolean) {
                got.add(root.closed)
            }
        }
        val h = MultiChannelHandler(presenter, 0)
        assertFalse(h.isSelectable(root))
        // For a submenu the callback decides. Its got.add returns true and records the submenu.
        assertTrue(h.isSelectable(sub))
        // By the time the callback runs, root is already closed, so it records true.
        h.notifyChanged(sub, true)
        assertEquals(listOf(sub, true), got)
        // A submenu built with null in place of its name makes isSelectable throw.
        assertThrows(IllegalStateException::class.java) { h.isSelectable(SubMenuModel(root, null)) }
    }

    @Test
    fun collect() {
        for (kind in listOf(8, 0)) {
            got.clear()
            var pending: Continuation<Unit>? = null
            val collector = object : StreamCollector<Any?> {
                // Each emit records its value and suspends. The loop below resumes it until
                // collection completes.
                override suspend fun emit(value: Any?) = suspendCoroutine<Unit> { got.add(value); pending = it }
            }
            var done: Result<Unit>? = null
            suspend { MultiChannelHandler(SharedStream(1, 2, 3), kind).collect(collector) }
                .startCoroutine(Continuation(EmptyCoroutineContext) { done = it })
            while (done == null) pending!!.resume(Unit)
            assertEquals(Result.success(Unit), done)
            // Kind 8 stops after the first value. Kind 0 passes all three values through.
            assertEquals(if (kind == 8) listOf(1) else listOf(1, 2, 3), got)
        }
    }

    @Test
    fun fileChannel() {
        val file = File.createTempFile("mch", null).apply { deleteOnExit(); writeText("abc") }
        // d opens a channel on the file, and use closes it. A file that does not exist fails with
        // FileNotFoundException.
        MultiChannelHandler(file, 0).d().use { assertEquals(3, it.size()) }
        assertThrows(FileNotFoundException::class.java) { MultiChannelHandler(File("${file}x"), 0).d() }
    }

    @Test
    fun measurementSession() {
        val hub = AnalyticsCore.getInstance(app, null, null, null)
        val state = hub.persistedState
        val h = MultiChannelHandler(hub.sessions, 0)
        val onWorker = { task: () -> Unit -> hub.scheduler.post(task).get() }
        hub.frontend.interceptor = EventInterceptor { name, params, _ -> got.add(name + params) }
        state.sessionReferrer.set("ref")
        // The session id is the start time in seconds: 12345678 ms / 1000 = 12345. The start logs
        // "_s" with _sid, plus "_ssr" carrying the referrer as _ffr.
        onWorker { h.startSession(12345678, 999) }
        assertEquals(12345L, state.sessionId.get())
        assertEquals(12345678L, state.lastSessionTime.get())
        assertEquals(12345L, hub.frontend.userProperties["_sid"])
        assertEquals("[_sBundle[{_sid=12345}], _ssrBundle[{_ffr=ref}]]", got.toString())
        state.sessionReferrer.set(null)
        got.clear()
        // An update 1000 ms after the start logs nothing. The update at 20000000 starts session
        // 20000.
        onWorker { h.updateSessionTime(12346678, 0) }
        onWorker { h.updateSessionTime(20000000, 0) }
        assertEquals("[_sBundle[{_sid=20000}]]", got.toString())
        // With importance 400 no session starts. With importance 100 exactly one starts over two
        // calls, and its id is the current time in seconds.
        val process = ActivityManager.RunningAppProcessInfo().apply { pid = Process.myPid(); importance = 400 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        onWorker { h.startSessionIfForeground() }
        assertEquals(1, got.size)
        process.importance = 100
        repeat(2) { onWorker { h.startSessionIfForeground() } }
        assertEquals(2, got.size)
        assertEquals(System.currentTimeMillis() / 1000.0, state.sessionId.get().toDouble(), 5.0)
        hub.suspended = true
        // While the hub is suspended, an explicit start logs nothing.
        onWorker { h.startSession(99999999, 0) }
        assertEquals(2, got.size)
    }

    @Test
    fun localizedStrings() {
        val h = MultiChannelHandler(LocalizedResources(app), 0)
        // A null locale uses the default resources, "de" selects the German string, and an unknown
        // name gives null.
        assertEquals("App Library", h.getStringResource("app_name", null))
        assertEquals("App-Bibliothek", h.getStringResource("app_name", "de"))
        assertNull(h.getStringResource("no_such_name", null))
    }

    @Test
    fun taskCompletion() {
        val h = MultiChannelHandler(object : TaskContinuation<Any?> {
            override val context = EmptyCoroutineContext

            override fun resumeWith(result: Result<Any?>) {
                got.add(result)
            }

            override fun cancel(cause: Throwable?) = got.add("canceled")
        }, 0)
        val error = Exception("boom")
        val ok = TaskCompletionSource<Any?>()
        val failed = TaskCompletionSource<Any?>()
        // Completion results are passed to the continuation: a result resumes it with success, an
        // exception with failure, and a cancelled task calls cancel.
        ok.task.addOnCompleteListener(h)
        failed.task.addOnCompleteListener(h)
        ok.setResult("r")
        failed.setException(error)
        h.onComplete(Tasks.forCanceled())
        assertEquals(listOf(Result.success("r"), Result.failure<Any?>(error), "canceled"), got)
    }
}
