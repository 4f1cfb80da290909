// Stand-in for an observable value's source: its current value.
package source;

public class ValueSource {
    public Object current;
}
