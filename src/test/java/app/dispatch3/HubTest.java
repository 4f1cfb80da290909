/*
 * Exercises the analytics hub's worker-thread actions through the shared AnalyticsCore instance:
 * interceptor install, id changes, screen reporting, service connect and disconnect handling, task
 * queuing, upload triggering and timestamp sync. Most work goes through onWorker, which posts to
 * hub.scheduler and blocks on the returned future. Failures on the worker therefore surface as
 * ExecutionException. Tests that trigger service callbacks post an empty task afterwards and rely
 * on it to wait for the work those callbacks posted. Log output is checked through the "FA" tag
 * captured by ShadowLog.
 */
package app.dispatch3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.ServiceBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import connection.ConnectResult;
import executor.SequentialExecutor;
import interception.EventInterceptor;
import services.ServiceDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
    Application app = RuntimeEnvironment.getApplication();
    AnalyticsCore hub = AnalyticsCore.getInstance(app, null, null, null);

    /**
     * Blocks until the posted runnable finishes. Code that must run on the worker thread can only
     * be driven from tests through this helper.
     */
    void onWorker(Runnable r) throws Exception {
        hub.scheduler.post(r).get();
    }

    /**
     * Matches by prefix, so a message with extra detail after the given text still counts.
     */
    static boolean logged(String m) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(i -> i.msg.startsWith(m));
    }

    /**
     * Drives SequentialExecutor by hand: the backing executor only stores the worker runnable in
     * hand, so the test decides when the queue drains.
     */
    @Test
    public void serialQueue() {
        List<Runnable> hand = new ArrayList<>();
        List<Object> out = new ArrayList<>();
        List<LogRecord> recs = new ArrayList<>();
        // The filter adds each record to recs and then returns false, so every record is captured
        // and none is printed.
        SequentialExecutor.logger.setFilter(r -> !recs.add(r));
        SequentialExecutor ex = new SequentialExecutor(hand::add);
        Runnable bad = () -> {
            throw new RuntimeException();
        };
        // This reads hand.get(0).toString() while the worker is still draining, which is how the
        // "running=" form of toString is captured.
        ex.execute(() -> out.add(hand.get(0).toString()));
        ex.execute(bad);
        ex.execute(() -> out.add("c"));
        // Three execute calls gave only one worker to the backing executor. One run drains all
        // three tasks, and the throwing task is logged without stopping the task after it.
        hand.get(0).run();
        assertEquals(1, hand.size());
        assertTrue(out.get(0).toString().startsWith("SequentialExecutorWorker{running="));
        assertEquals("c", out.get(1));
        assertEquals("SequentialExecutorWorker{state=IDLE}", hand.get(0).toString());
        assertEquals(Level.SEVERE, recs.get(0).getLevel());
        assertEquals("Exception while executing runnable " + bad, recs.get(0).getMessage());
        // With state forced to 4, running the worker again leaves the newly queued task unrun: out
        // keeps two entries and runCount stays at 1.
        ex.state = 4;
        ex.queue.add(() -> out.add("x"));
        hand.get(0).run();
        assertEquals(2, out.size());
        assertEquals(1, ex.runCount);
        SequentialExecutor.logger.setFilter(null);
    }

    /**
     * Installing the same interceptor twice is accepted. A different one is rejected with a
     * message, and the first one stays in place.
     */
    @Test
    public void kind0InstallsOneInterceptor() throws Exception {
        AppMeasurementDynamiteService dyn = new AppMeasurementDynamiteService();
        dyn.a = hub;
        List<String> seen = new ArrayList<>();
        EventInterceptor i = (n, p, o) -> seen.add(n + o);
        onWorker(new ActionTask(0, dyn, i));
        onWorker(new ActionTask(0, dyn, i));
        // The interceptor receives the event name and origin, so the recorded string is "e1"
        // followed by "app".
        hub.frontend.logEvent(1, 2, new Bundle(), "app", "e1");
        assertEquals(List.of("e1app"), seen);
        // The task runs on the worker, so the rejection reaches the test as the cause of an
        // ExecutionException.
        Exception e = assertThrows(ExecutionException.class, () -> onWorker(new ActionTask(0, dyn, (EventInterceptor) (n, p, o) -> { })));
        assertEquals("EventInterceptor already set.", e.getCause().getMessage());
        assertSame(i, hub.frontend.interceptor);
    }

    /**
     * Setting the first id leaves startNewSession false. Changing it to a different id stores the
     * new id and sets the flag.
     */
    @Test
    public void kind1ChangesId() {
        new ActionTask(1, "id1", hub.frontend).run();
        assertFalse(hub.persistedState.startNewSession.get());
        new ActionTask(1, "id2", hub.frontend).run();
        assertEquals("id2", hub.getIdHolder().id);
        assertTrue(hub.persistedState.startNewSession.get());
    }

    /**
     * Sends screens through a ServiceBinder placed directly into the client's remote field.
     */
    @Test
    public void kind2SendsScreen() {
        ServiceBinder b = new ServiceBinder();
        ServiceConnectionClient c = hub.client;
        c.remote = b;
        new ActionTask(c, new ScreenRecord(5, "Home", "MainActivity")).run();
        // A null screen is still sent, as 0 with null name and class, and it keeps the package
        // name.
        new ActionTask(c, null).run();
        String p = app.getPackageName();
        assertEquals(List.of(List.of(5L, "Home", "MainActivity", p), Arrays.asList(0L, null, null, p)), b.screens);
        assertTrue(c.lastCallTime > 0);
        // lastCallTime is reset so the test can show that a failed call does not update it.
        c.lastCallTime = 0;
        b.failure = new RemoteException();
        new ActionTask(c, null).run();
        assertEquals(0, c.lastCallTime);
        assertTrue(logged("Failed to send current screen to the service"));
        // With no remote at all, the log message differs from the RemoteException case ("to
        // service" instead of "to the service").
        c.remote = null;
        new ActionTask(c, null).run();
        assertTrue(logged("Failed to send current screen to service"));
    }

    /**
     * The disconnect and failure callbacks only post work. The empty onWorker call after each one
     * waits for that work before the asserts.
     */
    @Test
    public void kinds3And4Disconnect() throws Exception {
        ServiceConnectionClient c = hub.client;
        c.remote = new ServiceBinder();
        c.callbacks.onServiceDisconnected(new ComponentName("p", "c"));
        onWorker(() -> { });
        assertNull(c.remote);
        assertTrue(logged("Disconnected from service"));
        c.remote = new ServiceBinder();
        // A failure with this result code clears the remote and never creates a retry executor.
        c.callbacks.onConnectionFailed(new ConnectResult(8));
        onWorker(() -> { });
        assertNull(c.remote);
        assertNull(c.retryExecutor);
        assertTrue(logged("Failed to connect to service"));
        // This override, together with a different result code, makes the client create a retry
        // executor. The second failure reuses the same executor instead of making another one.
        d3_2.overrides.put("measurement.upload.retry_time", 1L);
        c.callbacks.onConnectionFailed(new ConnectResult(7777));
        onWorker(() -> { });
        ScheduledExecutorService r = c.retryExecutor;
        c.callbacks.onConnectionFailed(new ConnectResult(7777));
        onWorker(() -> { });
        d3_2.overrides.clear();
        assertSame(r, c.retryExecutor);
        // The executor is shut down and awaited before counting. After that, the shadow
        // application records two bound service connections.
        r.shutdown();
        r.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void kind5QueuesUntilConnected() throws Exception {
        List<String> ran = new ArrayList<>();
        Runnable t = () -> ran.add("t");
        ServiceConnectionClient c = hub.client;
        // Running the task off the worker thread throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ActionTask(5, t, c).run());
        // On the worker with no connection, the runnable is held in pendingTasks instead of
        // running.
        onWorker(new ActionTask(5, t, c));
        assertEquals(List.of(t), c.pendingTasks);
        // Connecting runs the held task once and empties the queue.
        c.callbacks.onServiceConnected(null, new ServiceBinder());
        onWorker(() -> { });
        assertEquals(List.of("t"), ran);
        assertTrue(c.pendingTasks.isEmpty());
    }

    /**
     * The service must be declared in the manifest. A job start and a wakeful start command both
     * finish once the worker drains.
     */
    @Test
    public void kind6AndServiceStopTask() throws Exception {
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, MeasurementService.class), 0));
        MeasurementService svc = Robolectric.buildService(MeasurementService.class).create().get();
        Intent i = new Intent("b");
        svc.onStartJob(null);
        // The last argument is the start id passed to onStartCommand.
        svc.onStartCommand(i, 0, 2);
        onWorker(() -> { });
        assertTrue(shadowOf(svc).getIsJobFinished());
        assertTrue(logged("[sgtm] AppMeasurementJobService processed last Scion upload request."));
        assertTrue(logged("Completed wakeful intent."));
        assertSame(i, svc.completedIntent);
        // When callStopSelfResult reports false, ServiceStopTask never records the intent as
        // completed.
        MeasurementService refusing = new MeasurementService() {
            @Override
            public boolean callStopSelfResult(int startId) {
                return false;
            }
        };
        new ServiceStopTask(new ServiceDelegate(refusing), 1, hub.log, new Intent()).run();
        assertNull(refusing.completedIntent);
    }

    /**
     * An empty bundle records nothing, and so does any call made while hub.suspended is set. Only
     * a non-empty bundle recorded on the worker while not suspended becomes the pending uri.
     */
    @Test
    public void uploadTriggerKeepsPendingUri() throws Exception {
        UploadTrigger u = hub.uploadTrigger;
        PersistedState s = hub.persistedState;
        Bundle b = new Bundle();
        onWorker(() -> u.recordEventUri(b, "/p"));
        b.putString("a", "1");
        hub.suspended = true;
        onWorker(() -> u.recordEventUri(b, "/p"));
        assertFalse(u.hasPendingUpload());
        hub.suspended = false;
        assertThrows(IllegalStateException.class, () -> u.recordEventUri(b, "/p"));
        onWorker(() -> u.recordEventUri(b, "/p"));
        // The bundle entries are added as a query string, so "/p" with a=1 becomes "/p?a=1".
        assertEquals("/p?a=1", s.pendingUri.get());
        assertTrue(u.hasPendingUpload());
        assertFalse(u.isUploadDue());
        s.pendingUriTime.set(System.currentTimeMillis() - hub.config.getLong(null, ConfigKeys.UPLOAD_INTERVAL) - 1);
        assertTrue(u.isUploadDue());
        // A 204 result clears both the pending flag and the stored uri.
        u.onUploadResult("u", 204, null, null, null);
        assertFalse(u.hasPendingUpload());
        assertNull(s.pendingUri.get());
    }

    /**
     * Saved timestamps are 1→50 and 2→50. A newer value replaces a saved one (1 becomes 100). An
     * equal or older one keeps it (2 stays 50 against 50 and 40). A key not yet saved is stored as
     * given (3→10).
     */
    @Test
    public void recordSyncQueuesNewer() throws Exception {
        PersistedState s = hub.persistedState;
        s.saveTimestamp(1, 50);
        s.saveTimestamp(2, 50);
        onWorker(new RecordSyncTask(hub.frontend, List.of(new KeyedRecord(1, 100), new KeyedRecord(2, 50),
            new KeyedRecord(2, 40), new KeyedRecord(3, 10))));
        assertEquals("{1=100, 2=50, 3=10}", s.loadTimestamps().toString());
        assertTrue(hub.frontend.getPendingRecords().isEmpty());
    }
}
