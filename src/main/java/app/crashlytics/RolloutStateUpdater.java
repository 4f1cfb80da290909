/*
 * Converts a set of rollout entries into rollout records and replaces the assignment list in the
 * shared rollouts state. When that replacement reports success, it queues the current list for the
 * disk writer. The state object is locked across both the update and the read of the list.
 */
package app.crashlytics;

import android.util.Log;

import app.dispatch2.IndexedTask;

import e9.RolloutEntry;
import e9.RolloutEntryImpl;
import e9.RolloutSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import n.Dependencies;

import p7.RolloutRecord;

public final class RolloutStateUpdater {
    public final Dependencies dependencies;

    public RolloutStateUpdater(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public void updateRolloutState(RolloutSet rolloutSet) {
        HashSet hashSet = rolloutSet.rollouts;
        // A HashSet is a collection, so its own size sets the starting capacity; 10 is only the
        // default for inputs that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(hashSet, 10));
        for (RolloutEntry entry : (HashSet<RolloutEntry>) hashSet) {
            RolloutEntryImpl rollout = (RolloutEntryImpl) entry;
            String parameterValue = rollout.parameterValue;
            // Parameter values are capped at 256 characters
            if (parameterValue.length() > 256) {
                // For example, a 300-character value keeps only its first 256 characters, while a
                // value of 256 characters or fewer passes through unchanged.
                parameterValue = parameterValue.substring(0, 256);
            }
            arrayList.add(new RolloutRecord(rollout.rolloutId, rollout.parameterKey, parameterValue, rollout.variantId, rollout.templateVersion));
        }
        // Holding this lock across the update and the read keeps another thread from changing the
        // state between the two steps.
        synchronized (dependencies.rolloutsState) {
            // The disk write is queued only when updateRolloutAssignmentList returns true.
            if (dependencies.rolloutsState.updateRolloutAssignmentList(arrayList)) {
                // The list is read back from the state rather than reused from arrayList, so the
                // writer gets whatever the state holds after the update.
                List rolloutList = dependencies.rolloutsState.getRolloutAssignmentList();
                dependencies.workers.diskWriter.submit(new IndexedTask(28, dependencies, rolloutList));
            }
        }
        // This logs even when no write was queued.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
