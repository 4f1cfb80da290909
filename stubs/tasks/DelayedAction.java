// Stand-in for a delayed action; kind 25 (the one used) reconnects the service client of a retried connection task.
package tasks;

import app.dispatch3.ActionTask;
import app.dispatch3.ConnectionCallbacks;

public final class DelayedAction implements Runnable {
    final Object target;

    public DelayedAction(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((ConnectionCallbacks) ((ActionTask) target).target).client.reconnect();
    }
}
