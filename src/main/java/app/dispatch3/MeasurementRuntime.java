/*
 * Exposes the hub's parts through plain mutable fields that AnalyticsCore fills in its
 * constructor. The static guards throw IllegalStateException for a part that is missing or not yet
 * ready.
 */
package app.dispatch3;

/**
 * The measurement hub as the session code sees it. AnalyticsCore is its one implementation; here
 * config is the persisted state and settings the flag lookup.
 */
public class MeasurementRuntime {
    public PersistedState config;
    public DiagnosticLog logger;
    public EventFrontend events;
    public FlagRegistry settings;
    public SessionManager sessions;
    // Collection switched off.
    public boolean suspended;

    MeasurementRuntime() {
    }

    /**
     * This is always the opposite of isSuspended.
     */
    public boolean isEnabled() {
        return !suspended;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public SessionManager sessionTracker() {
        return sessions;
    }

    // One check under six names: the part must exist and be set up by the hub.
    public static void requireInitialized(Part part) {
        // A null part throws "Component not created". A part the hub has not yet marked ready
        // throws "Component not initialized" from checkReady.
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
        part.checkReady();
    }

    public static void requireLogger(Part part) {
        requireInitialized(part);
    }

    public static void requireComponent(Part part) {
        requireInitialized(part);
    }

    public static void ensureCreated(Part part) {
        requireInitialized(part);
    }

    public static void ensureInitialized(Part part) {
        requireInitialized(part);
    }

    public static void ensureReady(Part part) {
        requireInitialized(part);
    }
}
