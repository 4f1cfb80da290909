/*
 * Job starts and start commands only post work to the hub's worker and then return at once. The
 * posted task calls the ServiceCallbacks methods to finish the job, record the intent or stop the
 * service.
 */
package app.dispatch3;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import services.ServiceDelegate;

/**
 * The measurement service: hands each job and each start to the hub's worker, which finishes or
 * stops it through ServiceCallbacks.
 */
public class MeasurementService extends JobService implements ServiceCallbacks {
    // The last intent whose work completed.
    public Intent completedIntent;

    @Override
    public boolean onStartJob(JobParameters params) {
        AnalyticsCore.getInstance(this, null, null, null).scheduler.post(new ActionTask(6, params, new ServiceDelegate(this)));
        // Returning true keeps the job open until finishJob calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a stopped job.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AnalyticsCore hub = AnalyticsCore.getInstance(this, null, null, null);
        hub.scheduler.post(new ServiceStopTask(new ServiceDelegate(this), startId, hub.log, intent));
        // The system will not recreate the service after killing it unless new intents are
        // waiting.
        return START_NOT_STICKY;
    }

    @Override
    public void finishJob(JobParameters params) {
        jobFinished(params, false);
    }

    @Override
    public void handleIntent(Intent intent) {
        completedIntent = intent;
    }

    @Override
    public boolean callStopSelfResult(int startId) {
        return stopSelfResult(startId);
    }
}
