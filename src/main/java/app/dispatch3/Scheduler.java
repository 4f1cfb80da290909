/*
 * Runs every posted task, in order, on one daemon thread. checkOnWorker compares the caller
 * against that thread to keep the hub's state on the worker.
 */
package app.dispatch3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The hub's one worker thread.
 */
public final class Scheduler extends Part {
    Thread thread;
    final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Measurement Worker");
        t.setDaemon(true);
        // The factory records the thread it makes, so thread stays null until the first post
        // starts the worker, and any check made before then throws.
        return thread = t;
    });

    Scheduler(AnalyticsCore host) {
        super(host);
    }

    public Future<?> post(Runnable task) {
        return worker.submit(task);
    }

    @Override
    public void checkOnWorker() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
