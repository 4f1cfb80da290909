/*
 * Asks the service to stop itself for one start id. Only when that call returns true does it write
 * two verbose log lines and pass the original intent to the service's handleIntent. When the call
 * returns false, nothing else happens. The log for the second line comes from the AnalyticsCore
 * instance looked up with the service, not from the helper.
 */
package app.dispatch3;

import android.app.Service;
import android.content.Intent;

import services.ServiceDelegate;

public final class ServiceStopTask implements Runnable {

    public final ServiceDelegate service;
    public final int startId;
    public final DiagnosticLog helper;
    public final Intent intent;

    public ServiceStopTask(ServiceDelegate service, int startId, DiagnosticLog helper, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.helper = helper;
        this.intent = intent;
    }

    public final void run() {
        Service svc = service.service;
        ServiceCallbacks callback = (ServiceCallbacks) svc;
        int id = startId;
        boolean stopped = callback.callStopSelfResult(id);
        if (stopped) {
            helper.verbose.logValue(id, "Local AppMeasurementService processed last upload request. StartId");
            DiagnosticLog stage = AnalyticsCore.getInstance(svc, null, null, null).log;
            AnalyticsCore.ensureInitialized(stage);
            stage.verbose.log("Completed wakeful intent.");
            callback.handleIntent(this.intent);
        }
    }
}
