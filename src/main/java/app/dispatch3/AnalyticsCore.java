/*
 * Builds the measurement hub. Field initializers and the constructor create every part with this
 * hub as its host, the constructor points the MeasurementRuntime fields at the same parts, and
 * only then does it mark them ready. Upload responses also come back here, to clear the pending
 * upload or log the failure.
 */
package app.dispatch3;

import android.content.Context;

/**
 * The process-wide measurement hub. It creates its parts, wires them to itself and marks them set
 * up. config here is the flag lookup; MeasurementRuntime's config is the persisted state.
 */
public final class AnalyticsCore extends MeasurementRuntime {
    static AnalyticsCore instance;
    public final Context context;
    public final Scheduler scheduler = new Scheduler(this);
    public final DiagnosticLog log = new DiagnosticLog(this);
    public final PersistedState persistedState;
    public final FlagRegistry config = new FlagRegistry();
    public final EventFrontend frontend = new EventFrontend(this);
    public final IdHolder idHolder = new IdHolder(this);
    public final ServiceConnectionClient client = new ServiceConnectionClient(this);
    public final UploadTrigger uploadTrigger = new UploadTrigger(this);

    AnalyticsCore(Context context) {
        this.context = context;
        // This cannot be a field initializer: PersistedState reads host.context while it is built,
        // and context is set only in the line above.
        super.config = persistedState = new PersistedState(this);
        logger = log;
        events = frontend;
        settings = config;
        sessions = new SessionManager(this);
        // Parts are marked ready only after all wiring is done, so none of them passes checkReady
        // while the hub is half built.
        for (Part part : new Part[]{scheduler, log, persistedState, frontend, idHolder, client, sessions}) {
            part.ready = true;
        }
    }

    /**
     * The hub of the application context; one per process (a new application context, as in each
     * Robolectric test, gets a new hub).
     */
    public static synchronized AnalyticsCore getInstance(Context context, Object a, Object b, Object c) {
        Context app = context.getApplicationContext();
        // The stored context is compared by reference, so a different application context replaces
        // the whole hub, including its parts and its worker.
        if (instance == null || instance.context != app) {
            instance = new AnalyticsCore(app);
        }
        return instance;
    }

    public IdHolder getIdHolder() {
        return idHolder;
    }

    /**
     * A 2xx answer without error clears the pending upload; anything else is logged.
     */
    public void onUploadResponse(int status, Throwable error, byte[] body) {
        // Example: status 204 with no error clears pending_uri and sets its time to 0. Status 300,
        // or 200 with an error, logs a failure, and the error is shown instead of the status when
        // there is one.
        if (error == null && status >= 200 && status < 300) {
            persistedState.pendingUri.set(null);
            persistedState.pendingUriTime.set(0L);
            log.verbose.logValue(status, "Upload succeeded, status");
        } else {
            log.error.logValue(error != null ? error : status, "Upload failed");
        }
    }
}
