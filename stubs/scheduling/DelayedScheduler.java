// Stand-in for WorkManager's delayed scheduler: hands work items to its scheduler.
package scheduling;

import model.WorkItem;

public class DelayedScheduler {
    public static final String TAG = "DelayedScheduler";
    public final WorkScheduler scheduler;

    public DelayedScheduler(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface WorkScheduler {
        void schedule(WorkItem... items);
    }
}
