// Stand-in for WorkManager's logger.
package work;

import android.util.Log;

public class WorkLog {
    static final WorkLog instance = new WorkLog();

    public static WorkLog get() {
        return instance;
    }

    public void debug(String tag, String message) {
        // Always logs; WorkManager's Logger skips debug unless its minimum level allows it.
        Log.d(tag, message);
    }
}
