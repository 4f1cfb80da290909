/*
 * Takes events and user properties for the hub, and keeps keyed records until flushing turns them
 * into persisted timestamps.
 */
package app.dispatch3;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import interception.EventInterceptor;

/**
 * The hub's event entry: the one installed interceptor, user properties and records waiting to be
 * flushed.
 */
public final class EventFrontend extends Part {
    public EventInterceptor interceptor;
    public final HashMap<String, Object> userProperties = new HashMap<>();
    final ArrayList<KeyedRecord> pendingRecords = new ArrayList<>();

    EventFrontend(AnalyticsCore host) {
        super(host);
    }

    public ArrayList<KeyedRecord> getPendingRecords() {
        return pendingRecords;
    }

    /**
     * Stores each pending record's time under its key, so a later sync skips it, and empties the
     * list.
     */
    public void flushPendingRecords() {
        // Each record overwrites any time saved earlier under its key, so with two records for key
        // 3, the later one in the list wins.
        for (KeyedRecord record : pendingRecords) {
            host.persistedState.saveTimestamp(record.key, record.timestamp);
        }
        pendingRecords.clear();
    }

    /**
     * Only the name and value are kept, and a repeated name replaces the earlier value.
     */
    public void setUserProperty(long time, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public void logEvent(long time, long elapsedRealtime, Bundle params, String origin, String name) {
        host.log.verbose.logValue(name, "Logging event");
        // With no interceptor installed, the event is only logged.
        if (interceptor != null) {
            interceptor.onEvent(name, params, origin);
        }
    }
}
