/*
 * Immutable holder of a timestamp and a duration in milliseconds, an enabled flag and a config
 * object, all fixed at construction.
 */
package app.dispatch3;

import com.google.android.gms.internal.measurement.q9_2;

public final class TimingConfig {
    public final q9_2 config;
    public final long durationMillis;
    public final boolean enabled;
    public final long timestampMillis;

    public TimingConfig(long timestampMillis, long durationMillis, boolean enabled, q9_2 config) {
        this.timestampMillis = timestampMillis;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.config = config;
    }
}
