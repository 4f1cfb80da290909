/*
 * Keeps the hub's durable values in one private preferences file: long settings, nullable String
 * and Boolean settings, and per-key timestamps stored as time_<key> entries. Every write goes
 * through apply, so callers never wait on disk.
 */
package app.dispatch3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.Map;

/**
 * The hub's values kept in SharedPreferences.
 */
public final class PersistedState extends Part {
    /**
     * This reads host.context while the part is built, so the hub must set its context before
     * creating this part.
     */
    final SharedPreferences prefs = host.context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    public final LongSetting pendingUriTime = new LongSetting(prefs, "pending_uri_time");
    public final LongSetting lastSessionTime = new LongSetting(prefs, "last_session_time");
    public final LongSetting sessionId = new LongSetting(prefs, "session_id");
    public final Setting<String> pendingUri = new Setting<>("pending_uri", null);
    public final Setting<String> sessionReferrer = new Setting<>("session_referrer", null);
    public final Setting<Boolean> startNewSession = new Setting<>("start_new_session", false);

    PersistedState(AnalyticsCore host) {
        super(host);
    }

    // A session expires after 30 minutes without activity.
    public boolean isSessionExpired(long time) {
        // Example: with the last session at 100000 and time 1950000, the gap is 1850000, so the
        // session has expired. With no stored time, the gap is measured from 0.
        return time - lastSessionTime.get() > 1800000L;
    }

    /**
     * The stored time of each record key.
     */
    public SparseArray<Long> loadTimestamps() {
        SparseArray<Long> times = new SparseArray<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith("time_")) {
                // Every time_ key must end in an integer and hold a long. time_12 becomes key 12,
                // and a key with a suffix that is not a number throws NumberFormatException.
                times.put(Integer.parseInt(entry.getKey().substring(5)), (Long) entry.getValue());
            }
        }
        return times;
    }

    public void saveTimestamp(int key, long time) {
        prefs.edit().putLong("time_" + key, time).apply();
    }

    /**
     * A persisted String or Boolean; set(null) removes it.
     */
    public final class Setting<T> {
        final String key;
        final T fallback;

        Setting(String key, T fallback) {
            this.key = key;
            this.fallback = fallback;
        }

        public T get() {
            Object value = prefs.getAll().get(key);
            return value == null ? fallback : (T) value;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = prefs.edit();
            // Every value that is not a Boolean, including null, goes through putString, so T must
            // be String or Boolean.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, (String) value);
            }
            editor.apply();
        }
    }
}
