/*
 * The base of every hub part. ready starts false and only the hub sets it, so checkReady throws
 * until the hub has finished building.
 */
package app.dispatch3;

/**
 * A part of the measurement hub: the hub it belongs to and whether the hub has set it up.
 */
public class Part {
    public final AnalyticsCore host;
    public boolean ready;

    Part(AnalyticsCore host) {
        this.host = host;
    }

    public void checkOnWorker() {
        host.scheduler.checkOnWorker();
    }

    public void checkReady() {
        if (!ready) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
