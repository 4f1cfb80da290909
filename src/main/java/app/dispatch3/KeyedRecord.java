/*
 * An immutable key and time pair, which flushing stores as time_<key>.
 */
package app.dispatch3;

public final class KeyedRecord {
    public final int key;
    public final long timestamp;

    public KeyedRecord(int key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
