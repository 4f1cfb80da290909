/*
 * Runs one of many small jobs chosen by an integer kind, reading its operands from target and
 * payload cast to the types that kind expects. A mismatched pairing fails with ClassCastException
 * only when run. Kinds 0 to 20 each perform a single action and return. Any other kind, including
 * 21 set by the single-argument constructor, treats target as a SequentialExecutor and drains its
 * queue. While it drains, payload holds the task currently running, so toString can report either
 * that task or the executor's state.
 */
package app.dispatch3;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ExceptionReporter;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import adlog.AdLogger;
import admanager.ManagerAdRequest;
import admanager.ManagerAdView;
import ads.AdRequestInfo;
import ads.AdRequestLoader;
import ads.BaseBannerView;
import adsinternal.AdRequestData;
import adsinternal.RequestParcels;
import bridge.AdEventHandler;
import callbacks.MenuCallback;
import channel.MethodBridge;
import connection.ConnectResult;
import coroutines.ResumableContinuation;
import executor.SequentialExecutor;
import init.InitListener;
import interception.EventInterceptor;
import kotlin.ResultKt;
import menu.MenuModel;
import model.WorkItem;
import player.VideoController;
import scheduling.DelayedScheduler;
import services.ServiceDelegate;
import setup.ContextInitializer;
import source.ValueSource;
import tasks.DelayedAction;
import watch.ValueWatcher;
import webview.WebViewActions;
import widget.MenuPresenter;
import widget.OverflowPopup;
import work.WorkLog;

public final class ActionTask implements Runnable {
    /**
     * Chooses the branch in run and toString, and is fixed at construction.
     */
    public final int kind;
    /**
     * Not final because drainQueue reuses it to hold the task currently running; for other kinds
     * it is the second operand.
     */
    public Object payload;
    public final Object target;

    public ActionTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Runs queued Runnables one at a time until the queue is empty. The queue lock is held only
     * while claiming the worker and polling, never while a task runs, so other threads can keep
     * adding work. If the worker is already in state 4 on the first pass, another drain owns it
     * and this call returns without running anything.
     */
    public void drainQueue() {
        boolean started = false;
        // Collects any interrupt cleared before each task, so one task's interrupt does not leak
        // into the next; it is re-asserted on exit.
        boolean interruptedFlag = false;
        try {
            while (true) {
                ArrayDeque queue = ((SequentialExecutor) target).queue;
                synchronized (queue) {
                    // Claim the worker once: state 4 marks it running, state 1 returns it to idle
                    if (!started) {
                        SequentialExecutor worker = (SequentialExecutor) target;
                        if (worker.state == 4) {
                            break;
                        }
                        // The worker is claimed only on the first pass; later passes only poll.
                        worker.runCount++;
                        worker.state = 4;
                        started = true;
                    }
                    // Stored in payload so toString can show the running task.
                    payload = ((SequentialExecutor) target).queue.poll();
                    // An empty queue returns the worker to idle under the same lock as the poll,
                    // so anything else taking that lock sees the empty check and the state change
                    // together.
                    if (payload == null) {
                        ((SequentialExecutor) target).state = 1;
                        break;
                    }
                }

                // Thread.interrupted clears the flag, and the OR keeps a record that an interrupt
                // was seen at least once.
                interruptedFlag |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    Logger logger = SequentialExecutor.logger;
                    Level level = Level.SEVERE;
                    String taskStr = String.valueOf(payload);
                    int len = taskStr.length();
                    StringBuilder sb = new StringBuilder(len + 35);
                    sb.append("Exception while executing runnable ").append(taskStr);
                    logger.log(level, sb.toString(), e);
                } finally {
                    // Cleared after every task, so between tasks toString falls back to reporting
                    // the state.
                    payload = null;
                }
            }
        } finally {
            // Restores the interrupt status that was cleared before the tasks ran, so the caller
            // still sees it.
            if (interruptedFlag) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Each case casts target and payload to the types its kind requires. Every numbered case
     * returns, and only the default path drains a queue.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Installs the EventInterceptor on the frontend after worker-thread and readiness
            // checks. Setting the same instance again is accepted, but replacing a different
            // non-null one throws IllegalStateException from Preconditions.
            case 0: {
                EventFrontend host = ((AppMeasurementDynamiteService) this.target).a.frontend;
                AnalyticsCore.ensureReady(host);
                EventInterceptor interceptor = (EventInterceptor) payload;
                host.checkOnWorker();
                host.checkReady();
                EventInterceptor prev = host.interceptor;
                if (interceptor != prev) {
                    Preconditions.checkState(prev == null, "EventInterceptor already set.");
                }
                host.interceptor = interceptor;
                return;
            }
            // Stores target as the new id and calls onIdChanged only when a previous non-null id
            // differs. For example, null to "a" does not notify, while "a" to "b" does. "a" to
            // null also notifies, because equals(null) is false.
            case 1: {
                AnalyticsCore core = (AnalyticsCore) ((EventFrontend) payload).host;
                IdHolder holder = core.getIdHolder();
                String name = (String) this.target;
                String prev = holder.id;
                boolean changed = (prev != null && !prev.equals(name));
                holder.id = name;
                if (changed) {
                    core.getIdHolder().onIdChanged();
                }
                return;
            }
            // Reports the current screen to the bound remote service. A null entry sends id 0 and
            // null names. afterRemoteCall runs only when the call succeeds. A missing binder and a
            // RemoteException are both logged, not thrown.
            case 2: {
                ServiceConnectionClient client = (ServiceConnectionClient) this.target;
                RemoteService binary = client.remote;
                AnalyticsCore host = (AnalyticsCore) client.host;
                if (binary == null) {
                    DiagnosticLog log = host.log;
                    AnalyticsCore.ensureInitialized(log);
                    log.error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenRecord entry = (ScreenRecord) payload;
                        if (entry == null) {
                            binary.sendCurrentScreen(0L, null, null, host.context.getPackageName());
                        } else {
                            binary.sendCurrentScreen(entry.id, entry.name, entry.className, host.context.getPackageName());
                        }
                        client.afterRemoteCall();
                    } catch (RemoteException e) {
                        DiagnosticLog log = host.log;
                        AnalyticsCore.ensureInitialized(log);
                        log.error.logValue(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 3: {
                // Passes the disconnected ComponentName to the client's disconnect handling.
                ConnectionCallbacks gd = (ConnectionCallbacks) this.target;
                ServiceConnectionClient host = gd.client;
                ComponentName name = (ComponentName) payload;
                host.handleDisconnect(name);
                return;
            }
            case 4: {
                ConnectionCallbacks gd = (ConnectionCallbacks) this.target;
                ServiceConnectionClient client = gd.client;
                // The binder is cleared before the result code is examined, so both the retry path
                // and the failure path start without a remote.
                client.remote = null;
                ConnectResult result = (ConnectResult) payload;
                int code = result.errorCode;
                // 7777: retry the connection after the configured delay
                if (code == 7777) {
                    // The single-thread scheduler is created on first retry and reused after that.
                    // The delay comes from RETRY_DELAY, read as milliseconds.
                    if (client.retryExecutor == null) {
                        client.retryExecutor = Executors.newScheduledThreadPool(1);
                    }
                    client.retryExecutor.schedule(new DelayedAction(this, 25), ((Long) ConfigKeys.RETRY_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    gd.client.onConnectionFailed();
                }
                return;
            }
            case 5: {
                // ensureStarted runs before the worker-thread check. The task list is created
                // lazily, the task is appended, and then all pending tasks are processed.
                PendingTaskRunner gd = (PendingTaskRunner) payload;
                gd.ensureStarted();
                Runnable task = (Runnable) this.target;
                gd.getScheduler().checkOnWorker();
                if (gd.pendingTasks == null) {
                    gd.pendingTasks = new ArrayList();
                }
                gd.pendingTasks.add(task);
                gd.processPending();
                return;
            }
            case 6: {
                // Logs, then tells the owning service to finish the JobParameters passed as
                // target.
                ServiceDelegate dispatcherWrapper = (ServiceDelegate) payload;
                JobParameters jp = (JobParameters) this.target;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ServiceCallbacks cb = (ServiceCallbacks) dispatcherWrapper.service;
                cb.finishJob(jp);
                return;
            }
            case 7: {
                Context ctx = (Context) payload;
                TaskCompletionSource tcs = (TaskCompletionSource) this.target;
                // Initializes with the context and completes the TaskCompletionSource. Any
                // Exception is delivered through setException instead of being thrown from run.
                try {
                    ContextInitializer.initialize(ctx);
                    tcs.setResult(null);
                } catch (Exception e) {
                    tcs.setException(e);
                }
                return;
            }
            case 8: {
                OverflowPopup wrapper = (OverflowPopup) payload;
                MenuPresenter host = (MenuPresenter) this.target;
                // The menu callback is told of the mode change before any attempt to show the
                // popup.
                MenuModel view = host.menu;
                if (view != null) {
                    MenuCallback gdata = view.callback;
                    if (gdata != null) {
                        gdata.onModeChange(view);
                    }
                }
                View bindView = host.menuView;
                // The popup is handled only while the menu view is attached to a window, that is,
                // while its window token is non-null. A popup already showing is just recorded.
                // One that is not showing is shown and recorded only if it has an anchor.
                // pendingOpen is cleared on every path.
                if (bindView != null && bindView.getWindowToken() != null) {
                    if (!wrapper.isShowing()) {
                        if (wrapper.anchor != null) {
                            wrapper.showPopup(0, 0, false, false);
                            host.overflowPopup = wrapper;
                        }
                    } else {
                        host.overflowPopup = wrapper;
                    }
                }
                host.pendingOpen = null;
                return;
            }
            case 9: {
                // Bridges a ListenableFuture into a continuation; get() blocks the running thread
                // until the future completes.
                ResumableContinuation cont = (ResumableContinuation) payload;
                ListenableFuture future = (ListenableFuture) this.target;
                try {
                    Object result = future.get();
                    cont.resumeWith(result);
                } catch (Throwable t) {
                    // An ExecutionException is unwrapped to its cause, and a throwable without a
                    // cause is used as is. Cancellation cancels the continuation, and any other
                    // throwable resumes it with a failure result.
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        cause = t;
                    }
                    if (t instanceof CancellationException) {
                        cont.cancel(cause);
                    } else {
                        cont.resumeWith(ResultKt.createFailure(cause));
                    }
                }
                return;
            }
            case 10: {
                // Forwards the map as an "onAdEvent" call over the method channel, without a
                // result callback.
                AdEventHandler jsMsgHandler = (AdEventHandler) this.target;
                MethodBridge out = (MethodBridge) jsMsgHandler.channel;
                HashMap map = (HashMap) payload;
                out.invoke("onAdEvent", map, null);
                return;
            }
            case 11: {
                InitListener listener = (InitListener) this.target;
                // Starts ads SDK initialization with payload as the Context and target as the
                // completion listener.
                MobileAds.initialize((Context) payload, listener);
                return;
            }
            case 12: {
                // Logs the work id, then schedules that single item through the target's
                // scheduler.
                WorkLog logger = WorkLog.get();
                String logTag = DelayedScheduler.TAG;
                WorkItem work = (WorkItem) payload;
                logger.debug(logTag, "Scheduling work " + work.id);
                ((DelayedScheduler) this.target).scheduler.schedule(new WorkItem[]{work});
                return;
            }
            case 13: {
                // Cases 13 to 15 share one shape: prepare the controller, then send payload to its
                // handler with a fixed message code. If no handler is available after prepare,
                // nothing is sent.
                VideoController player = (VideoController) this.target;
                VideoController.prepare(player);
                Handler target1 = VideoController.getHandler(player);
                if (target1 == null) {
                    return;
                }
                Handler target2 = VideoController.getHandler(player);
                SurfaceTexture texture = (SurfaceTexture) payload;
                Message msg = target2.obtainMessage(111, texture);
                msg.sendToTarget();
                return;
            }
            case 14: {
                VideoController player = (VideoController) this.target;
                VideoController.prepare(player);
                Handler target1 = VideoController.getHandler(player);
                if (target1 == null) {
                    return;
                }
                Handler target2 = VideoController.getHandler(player);
                SurfaceHolder holder = (SurfaceHolder) payload;
                Message msg = target2.obtainMessage(110, holder);
                msg.sendToTarget();
                return;
            }
            case 15: {
                VideoController player = (VideoController) this.target;
                VideoController.prepare(player);
                Handler target1 = VideoController.getHandler(player);
                if (target1 == null) {
                    return;
                }
                Handler target2 = VideoController.getHandler(player);
                com.bykv.vk.openvk.emc.emc.emc.xq.b_2 snap = (com.bykv.vk.openvk.emc.emc.emc.xq.b_2) payload;
                Message msg = target2.obtainMessage(107, snap);
                msg.sendToTarget();
                return;
            }
            case 16: {
                // Builds the request parcel from the loader's context and the request data, then
                // loads. A RemoteException is logged and not rethrown.
                AdRequestLoader loader = (AdRequestLoader) payload;
                AdRequestData scope = (AdRequestData) this.target;
                try {
                    loader.loaderService.loadAd(RequestParcels.build(loader.context, scope));
                } catch (RemoteException re) {
                    AdLogger.error("Failed to load ad.", re);
                }
                return;
            }
            case 17: {
                // An IllegalStateException from loading is sent to the exception reporter under
                // this label instead of escaping run.
                AdRequestInfo loader = (AdRequestInfo) this.target;
                BaseBannerView view = (BaseBannerView) payload;
                try {
                    view.controller.loadAd(loader.data);
                } catch (IllegalStateException ise) {
                    ExceptionReporter.get(view.getContext()).report("BaseAdView.loadAd", ise);
                }
                return;
            }
            case 18: {
                WebView wv = (WebView) payload;
                // Runs the WebView action named by the key held in target.
                String key = (String) this.target;
                WebViewActions.execute(wv, key);
                return;
            }
            case 19: {
                // Each watcher is given the store's current value and then notified with its own
                // key. The size is read once before the loop, so the list must not shrink while it
                // runs.
                ValueSource store = (ValueSource) this.target;
                ArrayList list = (ArrayList) payload;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ValueWatcher c = (ValueWatcher) list.get(i);
                    Object val = c.value = store.current;
                    c.notifyChange(c.key, val);
                }
                return;
            }
            case 20: {
                // As in case 17, an IllegalStateException is reported under this view's label
                // instead of being thrown.
                ManagerAdView loader = (ManagerAdView) payload;
                ManagerAdRequest scope = (ManagerAdRequest) this.target;
                try {
                    loader.controller.loadAd(scope.data);
                } catch (IllegalStateException ise) {
                    ExceptionReporter.get(loader.getContext()).report("AdManagerAdView.loadAd", ise);
                }
                return;
            }
            // Errors are the only throwables drainQueue lets escape. Resetting the state to idle
            // here stops the worker from staying in state 4, which would make every later drain
            // return at once and never run queued tasks. The Error is then rethrown.
            default: {
                try {
                    drainQueue();
                } catch (Error err) {
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).state = 1;
                    }
                    throw err;
                }
            }
        }
    }

    /**
     * For kind 21, shows the running task if payload holds one, otherwise the state name. Every
     * other kind uses Object.toString.
     */
    public String toString() {
        switch (kind) {
            case 21: {
                String state;
                Object inner = payload;
                if (inner != null) {
                    String inStr = String.valueOf(inner);
                    state = com.bytedance.sdk.openadsdk.activity.a_2.l("SequentialExecutorWorker{running=",
                        inStr.length() + 34, inStr, "}");
                    return state;
                }
                int c = ((SequentialExecutor) target).state;
                String string;
                // States 1 to 4 map to names. Any other value prints the text "null".
                switch (c) {
                    case 1: string = "IDLE"; break;
                    case 2: string = "QUEUING"; break;
                    case 3: string = "QUEUED"; break;
                    case 4: string = "RUNNING"; break;
                    default: string = "null"; break;
                }
                state = com.bytedance.sdk.openadsdk.activity.a_2.l("SequentialExecutorWorker{state=",
                    string.length() + 32, string, "}");
                return state;
            }
            default: return super.toString();
        }
    }

    /**
     * Same fields as the first constructor, with kind given last.
     */
    public ActionTask(Object source, Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Same fields as the first constructor, with payload first and kind last.
     */
    public ActionTask(Object payload, boolean flag, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Preset to kind 2, the current-screen report. A null client fails here with
     * NullPointerException instead of later in run.
     */
    public ActionTask(ServiceConnectionClient client, ScreenRecord entry) {
        this.kind = 2;
        this.payload = entry;
        Objects.requireNonNull(client);
        this.target = client;
    }

    /**
     * Kind 21 falls to the drain path in run. payload starts null, so toString reports the state
     * until a task is running.
     */
    public ActionTask(SequentialExecutor worker) {
        this.kind = 21;
        this.target = worker;
    }
}
