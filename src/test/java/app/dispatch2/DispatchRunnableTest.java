/*
 * Robolectric tests for DispatchRunnable, built by run from four arguments and a kind that selects
 * the action performed when it runs. They cover forwarding WebView client callbacks over a message
 * channel, ad and intent helpers, analytics user properties, named app initialization, error
 * recording, session metadata files and transport event scheduling. Several actions register apps
 * or write through static fields, so the reset clears a7.g_2.apps and nb.d_2's companion map and
 * nulls j7.c_2.i before and after every test.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.*;
import android.widget.ImageView;

import app.util.EventSchema;
import app.util.TaskDispatcher;
import com.applovin.adview.*;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.FormError;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    private static void run(Object a, Object b, Object c, Object d, int kind) {
        new DispatchRunnable(a, b, c, d, kind).run();
    }

    @Before
    @After
    public void reset() {
        // Without the after-run reset, an app registered here would make a later test's
        // initialization fail on the duplicate name.
        a7.g_2.apps.clear();
        nb.d_2.Companion.getC().clear();
        j7.c_2.i = null;
    }

    @Test
    public void webViewClientCallbacksReachDart() {
        executor.MessageExecutor ex = new executor.MessageExecutor();
        PigeonInstanceManager mgr = new PigeonInstanceManager();
        ProxyRegistrar reg = new ProxyRegistrar(ex, mgr);
        WebViewClientImpl client = new WebViewClientImpl(new WebViewClientApi(reg));
        WebView view = new WebView(ctx);
        Message m1 = Message.obtain(), m2 = Message.obtain();
        SslErrorHandler sh = new SslErrorHandler();
        SslError se = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "c", "d"), "https://x");
        WebResourceRequest req = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> p == a[0]);
        WebResourceError err = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "x"; }
        };
        WebResourceResponse resp = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
        // Client and view must be in mgr before firing, otherwise the callbacks send nothing, as
        // the final check shows.
        mgr.add(client);
        mgr.add(view);
        String[] names = {"onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError"};
        for (String n : names) {
            ex.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient." + n, (msg, reply) -> {
                got.add(n);
                got.add(reg.d().decodeMessage(msg));
                // Each handler answers with the three-element list e, m, null, and all four calls
                // are still recorded in order.
                reply.reply(reg.d().encodeMessage(Arrays.asList("e", "m", null)));
            });
        }
        Consumer<WebViewClientImpl> fire = c -> {
            c.onFormResubmission(view, m1, m2);
            c.onReceivedSslError(view, sh, se);
            c.onReceivedError(view, req, err);
            c.onReceivedHttpError(view, req, resp);
        };
        fire.accept(client);
        // Each callback sends the client, the view and its own arguments in the order they were
        // passed.
        assertEquals(Arrays.asList(names[0], Arrays.asList(client, view, m1, m2), names[1],
                Arrays.asList(client, view, sh, se), names[2], Arrays.asList(client, view, req, err), names[3],
                Arrays.asList(client, view, req, resp)), got);
        got.clear();
        // A new WebViewClientImpl over the same client.a is not registered in mgr, so firing on it
        // sends nothing.
        fire.accept(new WebViewClientImpl(client.a));
        assertTrue(got.isEmpty());
    }

    @Test
    public void adHelpersDoThePlainThing() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = Uri.parse("https://example.com/a");
        // Kinds 5 and 6 both start an ACTION_VIEW intent for the URI from the activity.
        run(null, null, act, uri, 5);
        run(null, null, act, uri, 6);
        // The loop pulls the two started intents off the activity in order.
        for (int i = 0; i < 2; i++) {
            Intent in = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertEquals(uri, in.getData());
        }
        MaxFullscreenAdImpl max = new MaxFullscreenAdImpl();
        // Kind 9 passes placement, data and activity to the ad, which records them as one call.
        run(max, "place", "data", act, 9);
        assertEquals(List.of(List.of("place", "data", act)), max.calls);
        FormError fe = new FormError(1, "m");
        File file = new File("f");
        // Kinds 11 and 14 hand the form error or the file to the callback given last.
        run(null, fe, null, (com.applovin.impl.privacy.cmp.a_2.a_3) got::add, 11);
        run(null, file, null, (com.applovin.impl.sdk.c_2.a_2) got::add, 14);
        ImageView iv = new ImageView(act);
        // Kind 15 loads the image at an android.resource URI, built from the package name and a
        // platform drawable id, into the ImageView.
        run("k", null, iv, Uri.parse("android.resource://" + ctx.getPackageName() + "/" + android.R.drawable.btn_star), 15);
        assertNotNull(iv.getDrawable());
        AppLovinAd ad = new AppLovinAd() { };
        AppLovinAdView view = new AppLovinAdView(act);
        AppLovinAdViewDisplayErrorCode code = AppLovinAdViewDisplayErrorCode.UNSPECIFIED;
        // Kind 16 calls the listener with the ad, the view and the error code, in that order.
        run((AppLovinAdViewEventListener) (a, v, c) -> got.add(List.of(a, v, c)), ad, view, code, 16);
        assertEquals(List.of(fe, file, List.of(ad, view, code)), got);
    }

    @Test
    public void setsUserProperty() {
        mb.Measurement m = new mb.Measurement();
        mb.FlutterFirebaseAnalyticsPlugin plugin = new mb.FlutterFirebaseAnalyticsPlugin();
        plugin.a = new mb.Analytics(m);
        TaskCompletionSource<Void> t = new TaskCompletionSource<>();
        // Kind 17 sets the user property favorite_food to pizza through plugin.a and completes the
        // task.
        run(plugin, "favorite_food", "pizza", t, 17);
        assertTrue(t.getTask().isComplete() && t.getTask().getException() == null);
        assertEquals("pizza", m.userProperties.get("favorite_food"));
        t = new TaskCompletionSource<>();
        // A plugin whose a is unset fails the task with NullPointerException rather than throwing
        // from run.
        run(new mb.FlutterFirebaseAnalyticsPlugin(), "favorite_food", "pizza", t, 17);
        assertTrue(t.getTask().getException() instanceof NullPointerException);
    }

    @Test
    public void initializesNamedApp() throws Exception {
        nb.d_2 plugin = new nb.d_2(ctx);
        nb.e_2 opts = new nb.e_2("AIza-test", "1:1:android:a", null, "demo", "demo.firebaseapp.com", null, null, null);
        var t = new TaskCompletionSource<nb.f_2>();
        var worker = Executors.newSingleThreadExecutor();
        // get blocks until the run on the worker thread finishes and rethrows anything it threw,
        // so the task is settled before the assertions.
        worker.submit(() -> run(plugin, opts, "secondary", t, 18)).get();
        worker.shutdown();
        // Success completes the task with the app name and the options, registers the app under
        // secondary, and maps secondary to the domain string given in opts.
        assertEquals("secondary", t.getTask().getResult().a);
        assertEquals("AIza-test", t.getTask().getResult().b.apiKey);
        assertTrue(a7.g_2.apps.containsKey("secondary"));
        assertEquals("demo.firebaseapp.com", nb.d_2.Companion.getC().get("secondary"));
        var dup = new TaskCompletionSource<nb.f_2>();
        // A second run with the same name fails the task with IllegalStateException.
        run(plugin, opts, "secondary", dup, 18);
        assertTrue(dup.getTask().getException() instanceof IllegalStateException);
        // Clearing opts.a makes initialization of third fail with the ApiKey message.
        opts.a = "";
        var noKey = new TaskCompletionSource<nb.f_2>();
        run(plugin, opts, "third", noKey, 18);
        assertEquals("ApiKey must be set.", noKey.getTask().getException().getMessage());
        // Failed runs register nothing, so only secondary remains.
        assertEquals(Set.of("secondary"), a7.g_2.apps.keySet());
    }

    @Test
    public void recordsFlutterError() {
        // A non-fatal error with a reason, an information string, a build id, two loading units
        // and one stack frame whose line number is given as a string.
        Map<String, Object> args = new HashMap<>(ImmutableMap.of("exception", "StateError", "reason", "while building",
                "information", "info", "fatal", false, "buildId", "abc", "loadingUnits", List.of("u1", "u2"),
                "stackTraceElements", List.of(Map.of("file", "m.dart", "line", "10", "class", "A", "method", "m"))));
        TaskCompletionSource<Void> t = new TaskCompletionSource<>();
        run(new ob.b_2(), args, null, t, 19);
        assertTrue(t.getTask().isComplete() && t.getTask().getException() == null);
        j7.Core core = j7.c_2.a().a;
        String b = "com.crashlytics.flutter.build-id.";
        // The build id and loading units become internal keys with suffixes 0, 1 and 2, in order
        // abc, u1, u2.
        assertEquals(Map.of(b + 0, "abc", b + 1, "u1", b + 2, "u2"), core.internalKeys);
        // The reason is stored with a thrown prefix, next to the exception name, as custom keys.
        assertEquals(Map.of("flutter_error_reason", "thrown while building", "flutter_error_exception", "StateError"),
                core.keys);
        assertEquals("[info]", core.log.stream().map(p -> p.getSecond()).toList().toString());
        // The non-fatal's message joins the exception name and the prefixed reason, and the
        // frame's line string 10 becomes the int 10.
        assertEquals("StateError. Error thrown while building.", core.nonFatals.get(0).getMessage());
        assertArrayEquals(new StackTraceElement[] {new StackTraceElement("A", "m", "m.dart", 10)},
                core.nonFatals.get(0).getStackTrace());
        // With fatal set to true the same args add one fatal and leave the non-fatal count at one.
        args.put("fatal", true);
        run(new ob.b_2(), args, null, new TaskCompletionSource<Void>(), 19);
        assertEquals(1, core.fatals.size());
        assertEquals(1, core.nonFatals.size());
        // After i is nulled, the core read below holds none of the earlier entries.
        j7.c_2.i = null;
        args.remove("exception");
        t = new TaskCompletionSource<>();
        // Without exception the task fails with NullPointerException and nothing is recorded: no
        // keys, log lines, non-fatals or fatals.
        run(new ob.b_2(), args, null, t, 19);
        assertTrue(t.getTask().getException() instanceof NullPointerException);
        core = j7.c_2.a().a;
        assertEquals("{}{}[][][]", "" + core.internalKeys + core.keys + core.log + core.nonFatals + core.fatals);
    }

    @Test
    public void writesSessionMetadata() {
        p7.MetaDataStore store = new p7.MetaDataStore(ctx.getFilesDir());
        // Workers over Runnable::run perform writes on the calling thread, so the files can be
        // read back at once.
        n.g2_2 md = new n.g2_2("sess-1", store, new o7.Workers(Runnable::run));
        md.g.set("user-42", false);
        p7.RolloutRecord r = new p7.RolloutRecord("r", "k", "v", "b", 1);
        // Kind 20 writes the user id, the custom keys and the rollout records as separate files
        // under the session id.
        run(md, "sess-1", Map.of("level", "3"), List.of(r), 20);
        assertEquals("{\"userId\":\"user-42\"}", store.read("sess-1", "user-data"));
        assertEquals("{\"level\":\"3\"}", store.read("sess-1", "keys"));
        assertTrue(store.read("sess-1", "rollouts-state").contains("rolloutId=r"));
        md.g.set(null, false);
        // With no user id and empty keys and rollouts nothing is written, so no sess-2 directory
        // appears.
        run(md, "sess-2", Map.of(), List.of(), 20);
        assertFalse(new File(ctx.getFilesDir(), "sess-2").exists());
    }

    @Test
    public void schedulesTransportEvent() {
        // The in-memory database makes each run start from empty tables.
        s4.SQLiteEventStore store = new s4.SQLiteEventStore(new EventSchema(ctx, null));
        var db = store.a.getWritableDatabase();
        List<Object> work = new ArrayList<>();
        // The work callback records the two values the scheduler calls it with.
        q4.DefaultScheduler sch = new q4.DefaultScheduler(store, (c, n) -> work.addAll(List.of(c, n)));
        // The cct decorator keeps the event's first field and swaps the payload for dec.
        sch.c.put("cct", e -> new l4.EventInternal(e.a, "dec".getBytes()));
        l4.EventInternal event = new l4.EventInternal("t", new byte[] {1});
        // An unregistered backend delivers an IllegalArgumentException to the callback and stores
        // nothing.
        run(sch, new l4.TransportContext("nope", v4.Priority.DEFAULT, null), (i4.f_2) got::add, event, 21);
        assertEquals("Transport backend 'nope' is not registered",
                ((IllegalArgumentException) got.remove(0)).getMessage());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "events"));
        l4.TransportContext ctx2 = new l4.TransportContext("cct", v4.Priority.DEFAULT, null);
        // With the registered cct context the event is decorated and stored, the callback receives
        // null, and work gets the context and 1.
        run(sch, ctx2, (i4.f_2) got::add, event, -1);
        assertEquals(Collections.singletonList(null), got);
        assertEquals(List.of(ctx2, 1), work);
        // The stored payload is the decorated one, not the original single byte.
        assertEquals("dec", DatabaseUtils.stringForQuery(db, "SELECT payload FROM events", null));
        assertEquals(List.of(ctx2), store.k(new TaskDispatcher(19)));
    }
}
