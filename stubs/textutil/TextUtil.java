// Stand-in for the string helper: concatenates.
package textutil;

public final class TextUtil {
    public static String append(String first, String second) {
        return first.concat(second);
    }
}
