/*
 * Reads and writes one long in SharedPreferences. Set uses apply, so the disk write happens later,
 * but get sees the new value at once.
 */
package app.dispatch3;

import android.content.SharedPreferences;

/**
 * A persisted long, 0 until set.
 */
public final class LongSetting {
    final SharedPreferences prefs;
    final String key;

    LongSetting(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return prefs.getLong(key, 0L);
    }

    public void set(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
