/*
 * Service operations used by helpers: finishing a job, handling an intent and stopping by start
 * id.
 */
package app.dispatch3;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceCallbacks {
    void finishJob(JobParameters params);

    void handleIntent(Intent intent);

    boolean callStopSelfResult(int startId);
}
