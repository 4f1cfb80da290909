/*
 * Queues records that are newer than the timestamps stored for their keys, then flushes the queue.
 * It runs on the owner's worker thread. On API levels below R it does nothing after that check:
 * nothing is queued and nothing is flushed.
 */
package app.dispatch3;

import android.os.Build;
import android.util.SparseArray;

import java.util.Iterator;
import java.util.List;

public final class RecordSyncTask implements Runnable {
    public final EventFrontend owner;
    public final List records;

    public RecordSyncTask(EventFrontend owner, List records) {
        this.owner = owner;
        this.records = records;
    }

    public final void run() {
        owner.checkOnWorker();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AnalyticsCore service = (AnalyticsCore) owner.host;
            PersistedState storage = service.persistedState;
            AnalyticsCore.ensureCreated(storage);
            SparseArray tracker = storage.loadTimestamps();
            Iterator iter = records.iterator();
            while (iter.hasNext()) {
                KeyedRecord rec = (KeyedRecord) iter.next();
                int key = rec.key;
                // A key with no stored timestamp is always queued.
                if (tracker.contains(key)) {
                    Long lastUpdated = (Long) tracker.get(key);
                    long recTimestamp = rec.timestamp;
                    long longVal = lastUpdated.longValue();
                    // A stored time that is equal or later skips the record. For example, with a
                    // stored time of 100, a record at 100 is skipped and one at 101 is queued.
                    if (longVal >= recTimestamp) {
                        continue;
                    }
                }
                owner.getPendingRecords().add(rec);
            }
            owner.flushPendingRecords();
        }
    }
}
