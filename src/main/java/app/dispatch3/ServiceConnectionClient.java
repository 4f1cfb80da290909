/*
 * Binds to the measurement service and runs queued tasks once a binder arrives. If there is no
 * remote, processPending binds; otherwise it drains the list. ConnectionCallbacks calls
 * processPending again after connecting, and disconnects and failures reset the state on the
 * worker.
 */
package app.dispatch3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Client of the bound measurement service. Pending tasks run once the service is connected.
 */
public final class ServiceConnectionClient extends PendingTaskRunner {
    public RemoteService remote;
    public ScheduledExecutorService retryExecutor;
    public long lastCallTime;
    public final ConnectionCallbacks callbacks = new ConnectionCallbacks(this);

    ServiceConnectionClient(AnalyticsCore host) {
        super(host);
    }

    // Marks activity on the connection.
    public void afterRemoteCall() {
        lastCallTime = System.currentTimeMillis();
    }

    public void handleDisconnect(ComponentName name) {
        remote = null;
        host.log.verbose.logValue(name, "Disconnected from service");
    }

    // The queued tasks cannot run any more.
    public void onConnectionFailed() {
        // Dropping the list throws away the queued tasks instead of running them later.
        pendingTasks = null;
        host.log.error.log("Failed to connect to service");
    }

    public void reconnect() {
        Context context = host.context;
        context.bindService(new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementService"),
            callbacks, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void processPending() {
        // With no remote, the tasks stay queued until onServiceConnected calls this method again.
        if (remote == null) {
            reconnect();
        } else if (pendingTasks != null) {
            for (Object task : pendingTasks) {
                ((Runnable) task).run();
            }
            pendingTasks.clear();
        }
    }
}
