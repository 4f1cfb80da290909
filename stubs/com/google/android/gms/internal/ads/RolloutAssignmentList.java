// Stand-in for Crashlytics' rollout state: the current list of rollout records.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class RolloutAssignmentList {
    List list = new ArrayList();

    // Replaces the list; true when the records changed (order does not count).
    public synchronized boolean updateRolloutAssignmentList(List records) {
        if (new HashSet(list).equals(new HashSet(records))) {
            return false;
        }
        list = new ArrayList(records);
        return true;
    }

    public synchronized List getRolloutAssignmentList() {
        return list;
    }
}
