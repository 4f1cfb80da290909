/*
 * Keeps one pending upload URI in persisted state, together with the time it was recorded. It
 * decides whether an upload is due by comparing that entry's age with the configured interval, and
 * it passes upload results to AnalyticsCore. recordEventUri must run on the scheduler's worker
 * thread and does nothing while the service is suspended.
 */
package app.dispatch3;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

public final class UploadTrigger implements UploadCallback {

    public final AnalyticsCore service;

    public UploadTrigger(AnalyticsCore service) {
        this.service = service;
    }

    public final boolean hasPendingUpload() {
        PersistedState storage = service.persistedState;
        AnalyticsCore.ensureCreated(storage);
        // A recorded time of zero or less counts as nothing pending.
        return storage.pendingUriTime.get() > 0L;
    }

    @Override
    public final void onUploadResult(String url, int statusCode, Throwable error, byte[] response, Map headers) {
        service.onUploadResponse(statusCode, error, response);
    }

    public final void recordEventUri(Bundle data, String uri) {
        AnalyticsCore svc = service;
        Scheduler pool = svc.scheduler;
        PersistedState storage = svc.persistedState;
        AnalyticsCore.ensureInitialized(pool);
        pool.checkOnWorker();
        if (!svc.isSuspended()) {
            String result = null;
            // An empty bundle leaves result null, so nothing is stored and any earlier pending URI
            // stays. Otherwise each key becomes a query parameter; for example, path "p" with a=1
            // gives "p?a=1".
            if (!data.isEmpty()) {
                Uri.Builder builder = new Uri.Builder().path(uri);
                for (String key : data.keySet()) {
                    String value = data.getString(key);
                    builder.appendQueryParameter(key, value);
                }
                result = builder.build().toString();
            }
            if (!TextUtils.isEmpty(result)) {
                AnalyticsCore.ensureCreated(storage);
                // The URI and its time are written together, and the time is what isUploadDue
                // measures from.
                storage.pendingUri.set(result);
                storage.pendingUriTime.set(System.currentTimeMillis());
            }
        }
    }

    public final boolean isUploadDue() {
        if (hasPendingUpload()) {
            AnalyticsCore svc = service;
            long now = System.currentTimeMillis();
            PersistedState storage = svc.persistedState;
            AnalyticsCore.ensureCreated(storage);
            long elapsed = now - storage.pendingUriTime.get();
            long threshold = svc.config.getLong(null, ConfigKeys.UPLOAD_INTERVAL);
            // The comparison is strict. With the entry recorded at 1000, now at 61000 and a
            // threshold of 60000, the elapsed 60000 is not greater than the threshold, so the
            // upload is not yet due.
            if (elapsed > threshold) {
                return true;
            }
        }
        return false;
    }
}
