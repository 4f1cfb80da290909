// Stand-in for Guava's sequential executor: runs queued tasks one at a time through one worker handed to the delegate executor.
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.dispatch3.ActionTask;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    // 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING
    public int state = 1;
    public int runCount;
    final Executor delegate;
    final ActionTask worker = new ActionTask(this);

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A worker already handed on or running takes the task.
            if (state != 1) {
                return;
            }
            state = 2;
        }
        // Nothing catches a throw here; when the delegate rejects the worker, Guava takes the task
        // back off the queue.
        delegate.execute(worker);
        synchronized (queue) {
            if (state == 2) {
                state = 3;
            }
        }
    }
}
