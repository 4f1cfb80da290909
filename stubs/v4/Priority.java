// Stand-in for the transport priority and its int mapping (the ordinal is the stored value).
package v4;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static Priority fromValue(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values()[value];
    }
}
