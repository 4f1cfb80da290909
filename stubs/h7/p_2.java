// Stand-in for the Firebase component key of an unqualified type.
package h7;

public final class p_2 {
    public final Class a;

    private p_2(Class type) {
        this.a = type;
    }

    public static p_2 a(Class type) {
        return new p_2(type);
    }
}
