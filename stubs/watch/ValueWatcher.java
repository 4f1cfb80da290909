// Stand-in for a value observer: holds the value and key, and notifies its observers of each change.
package watch;

import java.util.Observable;

public class ValueWatcher extends Observable {
    public Object value;
    public Object key;

    public void notifyChange(Object key, Object value) {
        setChanged();
        notifyObservers(value);
    }
}
