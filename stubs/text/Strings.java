// Stand-in for a string helper.
package text;

public final class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }
}
