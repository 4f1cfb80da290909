/*
 * Immutable value pairing a source, a key and a timestamp, all set once at construction.
 */
package app.dispatch3;

import identity.SourceInfo;

public final class EventRecord {
    public final SourceInfo origin;
    public final String key;
    public final long timestamp;

    public EventRecord(SourceInfo origin, String key, long lastSourceEvent) {
        this.origin = origin;
        this.key = key;
        this.timestamp = lastSourceEvent;
    }
}
