/*
 * Adds a raw task list, which starts null, and access to the hub's worker. Subclasses decide in
 * processPending when queued tasks run.
 */
package app.dispatch3;

import java.util.ArrayList;

/**
 * Holds tasks on the worker thread until the service client can run them.
 */
public abstract class PendingTaskRunner extends Part {
    public ArrayList pendingTasks;

    PendingTaskRunner(AnalyticsCore host) {
        super(host);
    }

    public void ensureStarted() {
        checkReady();
    }

    public Scheduler getScheduler() {
        return host.scheduler;
    }

    public abstract void processPending();
}
