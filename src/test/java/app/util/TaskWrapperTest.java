/*
 * Tests TaskWrapper, whose constructor picks a delegate and behaviour from its arguments. The
 * tests cover network transport naming, binding a loaded native ad into a template style and
 * reporting it, converting a Trace to its proto, adapting functions, flows and providers, and
 * choosing an execution target. Ad reporting goes through a WeakReference held in delegate, so
 * clearing it silences the callback.
 */
package app.util;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dt;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskWrapperTest {
    @Test
    public void namesTransports() {
        // Transport 1 maps to "wifi", transport 4 to "vpn", and capability 12 with no transports
        // to "other". A null capabilities object, or one without capability 12, is reported as
        // "none".
        NetworkCapabilities.Builder b = new NetworkCapabilities.Builder().addCapability(12);
        assertEquals(List.of("other"), TaskWrapper.transportNames(b.build()));
        assertEquals(List.of("wifi", "vpn"), TaskWrapper.transportNames(b.addTransportType(1).addTransportType(4).build()));
        assertEquals(List.of("none"), TaskWrapper.transportNames(null));
        assertEquals(List.of("none"), TaskWrapper.transportNames(b.removeCapability(12).build()));
    }

    @Test
    public void bindsNativeAd() {
        ColorDrawable black = new ColorDrawable(Color.BLACK);
        ColorDrawable blue = new ColorDrawable(Color.BLUE);
        // The text style holds two ColorDrawables. The asserts below show that text.a ends up as
        // its colour int while text.b is passed on as the same object.
        vb.c_2 text = new vb.c_2();
        text.a = new ColorDrawable(Color.WHITE);
        text.b = blue;
        text.c = vb.a_2.BOLD;
        text.d = 14f;
        qb.h0_2 ad = new qb.h0_2();
        ad.a = 7;
        ad.b = new l7.AdInstanceManager();
        ad.j = RuntimeEnvironment.getApplication();
        ad.h = new vb.FlutterNativeTemplateStyle();
        ad.h.a = vb.TemplateType.SMALL;
        ad.h.b = black;
        ad.h.c = text;
        dt nativeAd = new dt();
        nativeAd.b = "info";
        // One load copies the template style into ad.i.a, stores the ad in ad.i.b, installs a
        // paid-event listener on the ad's delegate, and records onAdLoaded with id 7 and "info".
        new TaskWrapper(ad).onNativeAdLoaded(nativeAd);
        h4.NativeTemplateStyle s = ad.i.a;
        assertSame(black, s.q);
        assertSame(blue, s.d);
        assertEquals(Color.WHITE, s.c);
        assertSame(Typeface.DEFAULT_BOLD, s.a);
        assertEquals(14f, s.b, 0);
        assertNull(s.h);
        assertSame(nativeAd, ad.i.b);
        assertNotNull(nativeAd.a.a);
        assertArrayEquals(new Object[] {"onAdLoaded", 7, "info"}, ad.b.a.get(0));

        TaskWrapper cleared = new TaskWrapper(ad);
        ((WeakReference) cleared.delegate).clear();
        cleared.onNativeAdLoaded(nativeAd);
        assertEquals(1, ad.b.a.size());

        // A delegate that throws RemoteException makes installing the listener fail. The failure
        // is logged under "Ads", but onAdLoaded is still recorded.
        nativeAd.a = new dt.Delegate() {
            @Override
            public void H2(b5.d3_2 listener) throws RemoteException {
                throw new RemoteException();
            }
        };
        new TaskWrapper(ad).onNativeAdLoaded(nativeAd);
        assertEquals("Failed to setOnPaidEventListener", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals(2, ad.b.a.size());
    }

    /**
     * Returns a started Trace, so tests can add counters, attributes and subtraces before stopping
     * it.
     */
    static Trace trace(String name) {
        Trace t = new Trace(name, w8.f_2.s, new n.k_2(18), n8.c_2.a(), GaugeManager.getInstance());
        t.start();
        return t;
    }

    @Test
    public void convertsTrace() {
        Trace t = trace("checkout");
        r8.Counter items = new r8.Counter("items");
        items.b.set(3);
        t.e.put("items", items);
        t.f.put("plan", "pro");
        Trace db = trace("db");
        db.stop();
        // The subtrace is stopped before it is added, so it has its own complete duration.
        t.h.add(db);
        t.g.add(new u8.PerfSession("s1"));
        // The null session is dropped during conversion, so only "s1" reaches the proto.
        t.g.add(null);
        t.stop();
        y8.r0_2 p = new TaskWrapper(t, 4).toProto();
        assertEquals("checkout", p.name);
        assertEquals(t.k.a, p.clientStartUs);
        // Duration is measured from the start time to the stop time, using the trace's own clock
        // objects.
        assertEquals(t.k.c(t.l), p.durationUs);
        assertEquals(Map.of("items", 3L), p.counters);
        // Subtraces are converted recursively, with the same conversion applied to db on its own.
        assertEquals(List.of(new TaskWrapper(db, 4).toProto()), p.subtraces);
        assertEquals(Map.of("plan", "pro"), p.attributes);
        assertEquals(1, p.sessions.size());
        assertEquals("s1", p.sessions.get(0).sessionId);
    }

    @Test
    public void adaptsDelegates() {
        u0.Completer completer = new u0.Completer();
        // The function is called with the completer itself, and its return value becomes the
        // result of attachCompleter.
        assertEquals("r", new TaskWrapper((Function1) c -> c == completer ? "r" : null, 0).attachCompleter(completer));
        List<Object> got = new ArrayList<>();
        kotlinx.coroutines.flow.FlowCollector collector = (v, k) -> got.add(v);
        a0.j source = new a0.j();
        source.a = "d";
        // Collecting from a0.j emits its single value "d" and returns Unit. Collecting from a flow
        // forwards each emitted value in order.
        assertSame(kotlin.Unit.INSTANCE, new TaskWrapper(source, 6).collect(collector, null));
        kotlinx.coroutines.flow.Flow flow = (c, k) -> {
            c.emit("a", k);
            return c.emit("b", k);
        };
        assertSame(kotlin.Unit.INSTANCE, new TaskWrapper(flow, 0).collect(collector, null));
        assertEquals(List.of("d", "a", "b"), got);
        kotlinx.coroutines.flow.Flow suspended = (c, k) -> IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // When the flow suspends, COROUTINE_SUSPENDED is returned unchanged, so the caller's
        // coroutine suspends too.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new TaskWrapper(suspended, 0).collect(collector, null));
        x2.g_2 channel = new x2.g_2(null, "c", null, null, 0);
        channel.e = (g8.Provider) () -> "p";
        // get returns channel.e itself, not the value it supplies. If channel.e is null, get
        // throws NullPointerException.
        assertSame(channel.e, new TaskWrapper(channel, 0).get());
        channel.e = null;
        assertThrows(NullPointerException.class, () -> new TaskWrapper(channel, 0).get());
    }

    @Test
    public void picksExecutionTargets() throws Exception {
        // Number 0 gives a main-looper Handler whose messages are marked asynchronous. Number 11
        // gives no delegate.
        Handler handler = (Handler) new TaskWrapper(0).delegate;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain();
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
        assertNull(new TaskWrapper(11).delegate);
        ExecutorService pool = (ExecutorService) new TaskWrapper(new g3.NamedThreadFactory("tw")).delegate;
        // The pool's threads come from the factory, so a task sees the thread name "tw".
        assertEquals("tw", pool.submit(() -> Thread.currentThread().getName()).get());
        pool.shutdown();
    }
}
