// Stand-in for a precondition helper (message first).
package checks;

public final class Checks {
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
