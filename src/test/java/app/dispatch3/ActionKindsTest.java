/*
 * Robolectric tests for ActionTask, which takes a kind number and two arguments and, when run,
 * performs the action for that kind. The actions cover completing tasks and continuations, opening
 * an overflow menu, ad SDK calls, scheduling work, posting to a video controller's handler,
 * WebView actions and pushing a value to watchers. Results are read from the objects passed in
 * and, where an action logs, from ShadowLog.
 */
package app.dispatch3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import com.bykv.vk.openvk.emc.emc.emc.xq.b_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import admanager.ManagerAdRequest;
import admanager.ManagerAdView;
import ads.AdRequestInfo;
import ads.AdRequestLoader;
import ads.BaseBannerView;
import adsinternal.AdRequestData;
import bridge.AdEventHandler;
import channel.MethodBridge;
import coroutines.ResumableContinuation;
import executor.MessageExecutor;
import init.InitListener;
import menu.MenuModel;
import messaging.BinaryCallCodec;
import messaging.Channel;
import model.WorkItem;
import player.VideoController;
import scheduling.DelayedScheduler;
import source.ValueSource;
import watch.ValueWatcher;
import widget.MenuPresenter;
import widget.OverflowPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActionKindsTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * True when any entry under the tag has exactly the message m, whatever its priority or
     * position.
     */
    static boolean logged(String tag, String m) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(i -> i.msg.equals(m));
    }

    @Test
    public void kinds7And9CompleteResults() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), bad = new TaskCompletionSource<>();
        // Kind 7 succeeds with the application and fails the task with NullPointerException when
        // given null.
        new ActionTask(7, ok, app).run();
        new ActionTask(7, bad, null).run();
        assertTrue(ok.getTask().isComplete() && ok.getTask().getException() == null);
        assertTrue(bad.getTask().getException() instanceof NullPointerException);
        List<Object> got = new ArrayList<>();
        Continuation<Object> c = new Continuation<>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object r) {
                got.add(r);
            }
        };
        // Three futures, one resolved to v, one failed with e and one cancelled, drive the three
        // outcomes of kind 9.
        SettableFuture<Object> v = SettableFuture.create(), f = SettableFuture.create(), x = SettableFuture.create();
        IOException e = new IOException();
        v.set("v");
        f.setException(e);
        x.cancel(false);
        ResumableContinuation r = new ResumableContinuation(c);
        // Kind 9 resumes the continuation with the future's value, or with a Result.Failure
        // wrapping the very same exception.
        new ActionTask(9, v, r).run();
        new ActionTask(9, f, r).run();
        // A failed future does not mark the continuation cancelled; only the cancelled future
        // below does.
        assertFalse(r.cancelled);
        new ActionTask(9, x, r).run();
        assertEquals("v", got.get(0));
        assertSame(e, ((Result.Failure) got.get(1)).exception);
        assertTrue(r.cancelled);
    }

    @Test
    public void kind8OpensOverflowMenu() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View v = new View(a);
        a.setContentView(v);
        List<MenuModel> modes = new ArrayList<>();
        MenuPresenter p = new MenuPresenter();
        p.menu = new MenuModel();
        p.menu.callback = modes::add;
        p.menuView = new View(a);
        p.pendingOpen = "x";
        OverflowPopup o = new OverflowPopup();
        o.anchor = v;
        // With menuView set to a view outside the activity's layout, kind 8 shows nothing but
        // still clears pendingOpen.
        new ActionTask(8, p, o).run();
        assertFalse(o.isShowing());
        assertNull(p.pendingOpen);
        // After both runs the callback has seen the menu twice, and o has become p's overflow
        // popup and is showing.
        p.menuView = v;
        new ActionTask(8, p, o).run();
        assertEquals(List.of(p.menu, p.menu), modes);
        assertTrue(o.isShowing());
        assertSame(o, p.overflowPopup);
    }

    @Test
    public void adSdkKinds() {
        MessageExecutor m = new MessageExecutor();
        List<Object> got = new ArrayList<>();
        // The handler records the method name followed by the arguments, so the event appears as
        // onAdEvent{k=v}.
        new Channel(m, "ads", BinaryCallCodec.INSTANCE).setHandler((call, r) -> got.add(call.method + call.arguments));
        // Kind 10 sends the map through the bridge as an onAdEvent call.
        new ActionTask(10, new AdEventHandler(new MethodBridge(m, "ads")), new HashMap<>(Map.of("k", "v"))).run();
        // Kind 11 calls the init listener.
        new ActionTask(11, (InitListener) () -> got.add("init"), app).run();
        AdRequestData d = new AdRequestData();
        // Kinds 16, 17 and 20 each deliver the same request data to the loader's or view's
        // callback.
        new ActionTask(16, d, new AdRequestLoader(app, p -> got.add(p.data))).run();
        new ActionTask(17, new AdRequestInfo(d), new BaseBannerView(app, got::add)).run();
        new ActionTask(20, new ManagerAdRequest(d), new ManagerAdView(app, got::add)).run();
        assertEquals(List.of("onAdEvent{k=v}", "init", d, d, d), got);
        // When the callback throws, run still returns normally.
        new ActionTask(16, d, new AdRequestLoader(app, p -> {
            throw new RemoteException();
        })).run();
        new ActionTask(17, new AdRequestInfo(d), new BaseBannerView(app, q -> {
            throw new IllegalStateException();
        })).run();
        // Both failures are logged under the Ads tag instead of propagating.
        assertTrue(logged("Ads", "Failed to load ad.") && logged("Ads", "BaseAdView.loadAd"));
    }

    @Test
    public void kind12SchedulesWork() {
        List<WorkItem> s = new ArrayList<>();
        WorkItem w = new WorkItem("w1");
        // Kind 12 passes the item to the scheduler's callback as an array and logs Scheduling work
        // with the item's id.
        new ActionTask(12, new DelayedScheduler(i -> s.addAll(Arrays.asList(i))), w).run();
        assertEquals(List.of(w), s);
        assertTrue(logged(DelayedScheduler.TAG, "Scheduling work w1"));
    }

    @Test
    public void kinds13To15PostToPlayer() {
        VideoController vc = new VideoController();
        SurfaceTexture t = new SurfaceTexture(0);
        // With handler still null, kind 13 posts nothing and does not throw; the handler set
        // afterwards starts with no message 111.
        new ActionTask(13, vc, t).run();
        Handler h = vc.handler = new Handler(Looper.getMainLooper());
        assertFalse(h.hasMessages(111));
        SurfaceHolder sh = new SurfaceView(app).getHolder();
        b_2 snap = new b_2();
        // Kinds 13, 14 and 15 post messages 111, 110 and 107 carrying the texture, the holder and
        // the b_2 object.
        new ActionTask(13, vc, t).run();
        new ActionTask(14, vc, sh).run();
        new ActionTask(15, vc, snap).run();
        assertTrue(h.hasMessages(111, t) && h.hasMessages(110, sh) && h.hasMessages(107, snap));
    }

    @Test
    public void kind18RunsWebViewAction() {
        WebView wv = new WebView(app);
        // Kind 18 with the string reload reloads the WebView exactly once.
        new ActionTask(18, "reload", wv).run();
        assertEquals(1, shadowOf(wv).getReloadInvocations());
    }

    @Test
    public void kind19PushesValue() {
        ValueSource src = new ValueSource();
        src.current = 42;
        ValueWatcher a = new ValueWatcher(), b = new ValueWatcher();
        List<Object> n = new ArrayList<>();
        Observer o = (w, val) -> n.add(val);
        a.addObserver(o);
        b.addObserver(o);
        // Kind 19 copies the source's current value into every watcher, and each notifies its
        // observers, so the shared observer sees 42 twice.
        new ActionTask(19, src, new ArrayList<>(List.of(a, b))).run();
        assertEquals(List.of(42, 42), n);
        assertTrue(a.value.equals(42) && b.value.equals(42));
    }
}
