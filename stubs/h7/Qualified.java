// Stand-in for the Firebase component key of an unqualified type.
package h7;

/**
 * No equals here, so keys compare by identity; Firebase's Qualified compares by type and
 * qualifier.
 */
public final class Qualified {
    public final Class a;

    private Qualified(Class type) {
        this.a = type;
    }

    public static Qualified unqualified(Class type) {
        return new Qualified(type);
    }
}
