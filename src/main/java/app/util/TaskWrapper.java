/*
 * Bundles several unrelated adapters in one class: a provider, a native-ad listener, a Kotlin flow
 * and a resolver, plus a network-label helper. The delegate field holds the object each role
 * needs, and every constructor pairs an id with a matching delegate: a WeakReference to an ad for
 * id 2, a thread pool for id 10, and a main-looper handler for the int-only constructor with any
 * id other than 11. Methods cast delegate to the type their role expects, so calling one on an
 * instance built for another role throws ClassCastException. toProto converts a performance trace
 * and its subtraces recursively.
 */
package app.util;

import android.graphics.drawable.ColorDrawable;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;

import b5.d3_2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.dt;
import com.google.firebase.perf.metrics.Trace;

import ed.m0_2;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import n7.PaidEventListener;

import q7.t1_2;

import qb.h0_2;

import y8.k0_2;
import y8.o0_2;
import y8.r0_2;

public final class TaskWrapper implements Provider, k5.OnNativeAdLoadedListener, kotlinx.coroutines.flow.Flow, u0.Resolver {
    /**
     * Set at construction; collect branches on it, and toProto creates nested wrappers with id 4.
     */
    public final int id;
    /**
     * Role-specific payload that is cast on each use; it stays null for an instance built with id
     * 11.
     */
    public Object delegate;

    /**
     * The caller must pair id with a delegate of the type the intended method casts to, for
     * example a Function1 for attachCompleter or a Trace for toProto.
     */
    public TaskWrapper(Object obj, int i) {
        this.id = i;
        this.delegate = obj;
    }

    // Names the transports of a network that has internet capability
    public static ArrayList transportNames(NetworkCapabilities networkCapabilities) {
        ArrayList arrayList = new ArrayList();
        // A null network, or one lacking internet capability, yields only none.
        if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            arrayList.add("none");
        } else {
            // Wi-Fi and Wi-Fi Aware both report as wifi; a network can list several names.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                arrayList.add("wifi");
            }
            // The order of the checks fixes the order of the list, so a network reporting both VPN
            // and cellular transports yields [vpn, mobile].
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                arrayList.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                arrayList.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                arrayList.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                arrayList.add("bluetooth");
            }
            // This branch runs only after internet capability was confirmed, so the second test
            // always holds here. An internet network with none of the five transports is therefore
            // labelled other.
            if (arrayList.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                arrayList.add("other");
            }
            if (arrayList.isEmpty()) {
                arrayList.add("none");
            }
        }
        return arrayList;
    }

    @Override
    public Object attachCompleter(u0.Completer completer) {
        return ((Function1) this.delegate).invoke(completer);
    }

    @Override
    public void onNativeAdLoaded(dt nativeAd) {
        WeakReference reference = (WeakReference) this.delegate;
        if (reference.get() != null) {
            h0_2 ad = (h0_2) reference.get();
            l7.AdInstanceManager manager = ad.b;
            vb.FlutterNativeTemplateStyle style = ad.h;
            LayoutInflater layoutInflater = (LayoutInflater) ad.j.getSystemService("layout_inflater");
            style.getClass();
            TemplateView templateView = (TemplateView) layoutInflater.inflate(style.a.a, null);
            vb.c_2 firstStyle = style.c;
            vb.c_2 secondStyle = style.d;
            vb.c_2 thirdStyle = style.e;
            vb.c_2 fourthStyle = style.f;
            h4.NativeTemplateStyle styles = new h4.NativeTemplateStyle();
            ColorDrawable colorDrawable = style.b;
            // Each style part is copied only when set, so a null part leaves that field of the new
            // NativeTemplateStyle untouched.
            if (colorDrawable != null) {
                styles.q = colorDrawable;
            }
            // Each of the four optional sub-styles fills its own group of four fields on the
            // template style, and a null sub-style skips its whole group.
            if (firstStyle != null) {
                ColorDrawable colorDrawable2 = firstStyle.b;
                if (colorDrawable2 != null) {
                    styles.d = colorDrawable2;
                }
                ColorDrawable colorDrawable3 = firstStyle.a;
                if (colorDrawable3 != null) {
                    // The ColorDrawable is reduced to its color int here, while the drawable from
                    // b above is stored as it is.
                    styles.c = colorDrawable3.getColor();
                }
                vb.a_2 font = firstStyle.c;
                if (font != null) {
                    styles.a = font.a();
                }
                if (firstStyle.a() != null) {
                    styles.b = firstStyle.a();
                }
            }
            if (secondStyle != null) {
                ColorDrawable colorDrawable4 = secondStyle.b;
                if (colorDrawable4 != null) {
                    styles.h = colorDrawable4;
                }
                ColorDrawable colorDrawable5 = secondStyle.a;
                if (colorDrawable5 != null) {
                    styles.g = colorDrawable5.getColor();
                }
                vb.a_2 font2 = secondStyle.c;
                if (font2 != null) {
                    styles.e = font2.a();
                }
                if (secondStyle.a() != null) {
                    styles.f = secondStyle.a();
                }
            }
            if (thirdStyle != null) {
                ColorDrawable colorDrawable6 = thirdStyle.b;
                if (colorDrawable6 != null) {
                    styles.l = colorDrawable6;
                }
                ColorDrawable colorDrawable7 = thirdStyle.a;
                if (colorDrawable7 != null) {
                    styles.k = colorDrawable7.getColor();
                }
                vb.a_2 font3 = thirdStyle.c;
                if (font3 != null) {
                    styles.i = font3.a();
                }
                if (thirdStyle.a() != null) {
                    styles.j = thirdStyle.a();
                }
            }
            if (fourthStyle != null) {
                ColorDrawable colorDrawable8 = fourthStyle.b;
                if (colorDrawable8 != null) {
                    styles.p = colorDrawable8;
                }
                ColorDrawable colorDrawable9 = fourthStyle.a;
                if (colorDrawable9 != null) {
                    styles.o = colorDrawable9.getColor();
                }
                vb.a_2 font4 = fourthStyle.c;
                if (font4 != null) {
                    styles.m = font4.a();
                }
                if (fourthStyle.a() != null) {
                    styles.n = fourthStyle.a();
                }
            }
            templateView.setStyles(styles);
            ad.i = templateView;
            templateView.setNativeAd(nativeAd);
            // Paid events from the native ad are forwarded through this listener, which is bound
            // to the manager and the ad.
            PaidEventListener paidListener = new PaidEventListener(3, manager, ad);
            try {
                // A RemoteException here is only logged, so the load is still reported to the
                // manager below.
                nativeAd.a.H2(new d3_2(paidListener));
            } catch (RemoteException e) {
                f5.j.f("Failed to setOnPaidEventListener", e);
            }
            manager.onAdLoaded(ad.a, nativeAd.g());
        }
    }

    /**
     * Copies the trace's fields, each counter's current value under its name, each subtrace, the
     * attributes and the non-null sessions into a new r0_2 builder.
     */
    public r0_2 toProto() {
        Trace trace = (Trace) this.delegate;
        o0_2 builder = r0_2.z();
        builder.q(trace.d);
        builder.o(trace.k.a);
        builder.p(trace.k.c(trace.l));
        for (r8.Counter counter : trace.e.values()) {
            String name = counter.a;
            builder.m(counter.b.get(), name);
        }
        ArrayList subtraces = trace.h;
        if (!subtraces.isEmpty()) {
            Iterator it = subtraces.iterator();
            while (it.hasNext()) {
                // Each subtrace is wrapped with id 4 and converted the same way, so the recursion
                // depth follows the nesting of the trace.
                builder.j(new TaskWrapper(it.next(), 4).toProto());
            }
        }
        builder.l(trace.getAttributes());
        List sessions;
        // Iterates the session list while holding its monitor and copies the non-null entries into
        // an unmodifiable list.
        synchronized (trace.g) {
            ArrayList nonNullSessions = new ArrayList();
            for (u8.PerfSession session : trace.g) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        k0_2[] sessionProtos = u8.PerfSession.b(sessions);
        // When PerfSession.b returns null, no sessions are added to the builder.
        if (sessionProtos != null) {
            builder.g(Arrays.asList(sessionProtos));
        }
        return (r0_2) builder.build();
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect;
        switch (this.id) {
            // Id 6 expects an a0.j delegate; every other id expects a Flow.
            case 6:
                collect = ((a0.j) this.delegate).collect(new m0_2(collector, 1), continuation);
                break;
            default:
                collect = ((kotlinx.coroutines.flow.Flow) this.delegate).collect(new m0_2(collector, 2), continuation);
                break;
        }
        // The coroutine suspension marker is passed through so that the caller suspends; any other
        // result completes with Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : kotlin.Unit.INSTANCE;
    }

    @Override
    public Object get() {
        // The delegate must be an x2.g_2; its value goes through t1_2.g before it is returned.
        g8.Provider result = (g8.Provider) ((x2.g_2) this.delegate).e;
        t1_2.g(result);
        return result;
    }

    public TaskWrapper(int i) {
        this.id = i;
        // With id 11 no handler is made and delegate stays null.
        if (i != 11) {
            // Asynchronous handler on the main looper
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            // From SDK 28 Handler.createAsync creates it; older releases reach the three-argument
            // constructor through reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = Handler.createAsync(mainLooper);
            } else {
                try {
                    handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.delegate = handler;
        }
    }

    /**
     * The ad is held only weakly, so this listener does not keep a discarded ad alive;
     * onNativeAdLoaded then does nothing.
     */
    public TaskWrapper(h0_2 ad) {
        this.id = 2;
        this.delegate = new WeakReference(ad);
    }

    public TaskWrapper(g3.NamedThreadFactory threadFactory) {
        this.id = 10;
        // The pool has no core threads, no practical limit on threads and a 60-second idle
        // timeout. The SynchronousQueue hands each task straight to a thread and creates a new
        // thread when none is idle.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
