/*
 * Robolectric tests for SdkCallbackTask, which takes a target, arguments and usually an integer
 * kind, and when run makes the SDK call that kind selects. Each test builds fakes, runs tasks and
 * checks what reached listeners, views, task completion sources or recorded measurement events.
 * Failures show up on the passed TaskCompletionSource or reply, not as exceptions from run, except
 * where a cast of the target fails. Shared static state is reset around every test.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;

import app.dispatch2.*;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import java.lang.reflect.Proxy;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.*;

import mb.Measurement;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkCallbackTaskTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    @Before
    @After
    public void reset() {
        // Running the reset both before and after each test keeps registered apps and the static
        // j7.c_2.i from leaking between tests in either direction.
        a7.g_2.apps.clear();
        j7.c_2.i = null;
    }

    @Test
    public void personalizationLoggedOncePerChoice() throws Exception {
        Measurement m = new Measurement();
        a9.Personalization p = new a9.Personalization(() -> new e7.c_2(m), new HashMap<>());
        // k1 carries full personalization metadata, k2 only a choiceId, and k3 an empty choiceId.
        ConfigContainer c = new ConfigContainer(new JSONObject("{k1:v1,k2:v2,k3:v3}"), new JSONObject("{k1:{choiceId:c1,"
                + "personalizationId:p1,armIndex:3,group:g1},k2:{choiceId:c2},k3:{choiceId:''}}"));
        // k1 runs twice to show a repeated choice is logged once, and k3's empty id produces no
        // events at all.
        for (String k : new String[] {"k1", "k1", "k2", "k3"}) {
            new SdkCallbackTask(new a9.PersonalizationListener(p), k, c, 0).run();
        }
        // Each logged key yields a personalization_assignment event followed by an _fpc event
        // carrying the choice id; k2's missing fields become arm_index -1 and empty strings.
        assertEquals("[(fp, personalization_assignment, Bundle[{arm_index=3, arm_value=v1, personalization_id=p1, "
                + "arm_key=k1, group=g1}]), (fp, _fpc, Bundle[{_fpid=c1}]), (fp, personalization_assignment, "
                + "Bundle[{arm_index=-1, arm_value=v2, personalization_id=, arm_key=k2, group=}]), "
                + "(fp, _fpc, Bundle[{_fpid=c2}])]", m.events.toString());
        // p.c ends up mapping each logged key to its choice id, with k3 absent.
        assertEquals(Map.of("k1", "c1", "k2", "c2"), p.c);
    }

    @Test
    public void webViewClientCallbacksReachDart() {
        executor.MessageExecutor ex = new executor.MessageExecutor();
        PigeonInstanceManager mgr = new PigeonInstanceManager();
        ProxyRegistrar reg = new ProxyRegistrar(ex, mgr);
        WebViewClientImpl client = new WebViewClientImpl(new WebViewClientApi(reg));
        WebView view = new WebView(ctx);
        // Every call on the proxy answers whether its first argument is the proxy itself, so
        // equals becomes an identity check and the decoded request compares equal to req.
        WebResourceRequest req = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (o, mt, a) -> o == a[0]);
        // A stub whose methods return null, zero or nothing; it is only forwarded as an argument.
        ClientCertRequest cert = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return null; }
            public int getPort() { return 0; }
            public void proceed(PrivateKey k, X509Certificate[] c) { }
            public void ignore() { }
            public void cancel() { }
        };
        for (String n : new String[] {"requestLoading", "onReceivedClientCertRequest"}) {
            // Each handler records the channel suffix and the decoded argument list, then replies
            // with an empty list encoded by the same codec.
            ex.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient." + n, (msg, r) -> {
                got.add(n);
                got.add(reg.d().decodeMessage(msg));
                r.reply(reg.d().encodeMessage(List.of()));
            });
        }
        // Before client and view are added to mgr, this call sends nothing, so got stays empty.
        client.shouldOverrideUrlLoading(view, req);
        assertEquals(List.of(), got);
        mgr.add(client);
        mgr.add(view);
        client.shouldOverrideUrlLoading(view, req);
        client.onReceivedClientCertRequest(view, cert);
        // After registration each callback sends the client, the view and the callback's own
        // argument, in that order.
        assertEquals(List.of("requestLoading", List.of(client, view, req),
                "onReceivedClientCertRequest", List.of(client, view, cert)), got);
    }

    @Test
    public void adCallbacksReachListeners() {
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ImageView iv = new ImageView(ctx);
        // Kind 18 places the bitmap in the ImageView as a BitmapDrawable, and the null first
        // argument does not stop it.
        new SdkCallbackTask(null, bmp, iv, 18).run();
        assertSame(bmp, ((BitmapDrawable) iv.getDrawable()).getBitmap());
        MaxAd ad = new MaxAd() { };
        // Kind 19 calls the review listener with the creative id and the ad.
        new SdkCallbackTask((MaxAdReviewListener) (id, a) -> got.add(List.of(id, a)), "cr1", ad, 19).run();
        // Kind 22 reports the load error to the listener held by LoadOperationState, with the
        // placement id first and the message last.
        new SdkCallbackTask(new LoadOperationState("pl", (p, e, s) -> got.add(List.of(p, e, s))),
                UnityAds.UnityAdsLoadError.NO_FILL, "m22", 22).run();
        // Kind 23 hands the initialization error and the message to the listener.
        new SdkCallbackTask((IUnityAdsInitializationListener) (e, s) -> got.add(List.of(e, s)),
                UnityAds.UnityAdsInitializationError.INTERNAL_ERROR, "m23", 23).run();
        assertEquals(List.of(List.of("cr1", ad), List.of("pl", UnityAds.UnityAdsLoadError.NO_FILL, "m22"),
                List.of(UnityAds.UnityAdsInitializationError.INTERNAL_ERROR, "m23")), got);
        com.unity3d.services.core.webview.WebView wv = new com.unity3d.services.core.webview.WebView(ctx);
        // Kind 24 evaluates the script string in the given WebView.
        new SdkCallbackTask(wv, "go()", null, 24).run();
        assertEquals("go()", shadowOf(wv).getLastEvaluatedJavascript());
        // Kind 19 casts its target, so a String target throws ClassCastException straight out of
        // run.
        assertThrows(ClassCastException.class, () -> new SdkCallbackTask("x", "cr1", ad, 19).run());
    }

    @Test
    public void userIdReachesMeasurement() {
        mb.FlutterFirebaseAnalyticsPlugin plugin = new mb.FlutterFirebaseAnalyticsPlugin();
        TaskCompletionSource<Object> t = new TaskCompletionSource<>();
        new SdkCallbackTask(plugin, "user-42", t, 25).run();
        // With plugin.a unset the task fails with Kotlin's uninitialized lateinit message instead
        // of the exception escaping run.
        assertEquals("lateinit property analytics has not been initialized", t.getTask().getException().getMessage());
        plugin.a = new mb.Analytics(new Measurement());
        t = new TaskCompletionSource<>();
        // Once plugin.a is set, kind 25 stores the user id and completes the task with a null
        // result.
        new SdkCallbackTask(plugin, "user-42", t, 25).run();
        assertTrue(t.getTask().isComplete() && t.getTask().getException() == null && t.getTask().getResult() == null);
        assertEquals("user-42", plugin.a.a.userId);
    }

    @Test
    public void crashlyticsCollectionFlag() {
        a7.j o = new a7.j("1:1:android:1", "key", null, null, null, null, "proj");
        a7.g_2 app = a7.g_2.h(o, ctx, "[DEFAULT]");
        ob.b_2 plugin = new ob.b_2();
        // Each row holds an argument and a kind; kind 27 takes the argument before the task, and
        // kind 26 takes the task first.
        Object[][] runs = {{Map.of("enabled", false), 27}, {app, 26}, {a7.g_2.h(o, ctx, "other"), 26},
                {Map.of(), 27}, {Map.of("enabled", "no"), 27}};
        for (Object[] r : runs) {
            TaskCompletionSource<Object> t = new TaskCompletionSource<>();
            int k = (Integer) r[1];
            // The ternaries swap argument and task into the order each kind expects.
            new SdkCallbackTask(plugin, k == 27 ? r[0] : t, k == 27 ? t : r[0], k).run();
            Exception e = t.getTask().getException();
            got.add(e == null ? t.getTask().getResult() : e.getClass().getSimpleName());
        }
        // Kind 27 with enabled false and kind 26 with the default-named app both report collection
        // disabled, another app name yields an empty map, a missing enabled key fails with
        // NullPointerException, and a non-boolean value fails with ClassCastException.
        assertEquals(List.of(Map.of("isCrashlyticsCollectionEnabled", false), Map.of("isCrashlyticsCollectionEnabled", false),
                Map.of(), "NullPointerException", "ClassCastException"), got);
    }

    @Test
    public void perfHandles() {
        pb.g_2 g = pb.g_2.INSTANCE;
        ResultReply cb = new ResultReply(got::add);
        // h and d are read before any run; the assertions show each successful run returns the
        // current value and then raises it by one.
        int h = g.getC();
        int d = g.getD();
        // The three-argument constructor with a String target registers trace-a under handle h in
        // getB.
        new SdkCallbackTask("trace-a", cb, null).run();
        new SdkCallbackTask(new pb.HttpMetricOptions("https://h.test/x", pb.HttpMetricOptions.Method.GET), cb, null, 29).run();
        // A null method fails the run: the reply receives a list that starts with
        // NullPointerException, and getD still advances by only one.
        new SdkCallbackTask(new pb.HttpMetricOptions("https://h.test/x", null), cb, null, 29).run();
        assertEquals(List.of((long) h), got.get(0));
        assertEquals(List.of((long) d), got.get(1));
        assertEquals("NullPointerException", ((List<?>) got.get(2)).get(0));
        assertEquals(h + 1, g.getC());
        assertEquals(d + 1, g.getD());
        assertEquals("trace-a", g.getB().get(h).d);
        assertNotNull(g.getB().get(h).k);
        r8.e_2 metric = g.getA().get(d);
        // The stored metric keeps the URL and the method name, and its third field equals
        // metric.b.a.
        assertEquals(List.of("https://h.test/x", "GET", metric.b.a), List.of(metric.a.a, metric.a.b, metric.a.c));
    }
}
