// Stand-in for the scheduler's critical section (kind 9): persist the event, then schedule its context.
package a9;

import android.database.sqlite.SQLiteDatabase;

public final class b_2 implements s4.f_2 {
    private final q4.DefaultScheduler scheduler;
    private final l4.TransportContext context;
    private final l4.EventInternal event;

    /** Only kind 9 exists here, so the kind is not kept. */
    public b_2(q4.DefaultScheduler scheduler, l4.TransportContext context, l4.EventInternal event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public Object apply(Object db) {
        scheduler.e.a((SQLiteDatabase) db, context, event);
        scheduler.d.a(context, 1);
        return null;
    }
}
