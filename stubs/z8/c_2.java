// Stand-in for the global library-version registrar; the int is the merged-class kind and is unused.
package z8;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class c_2 {
    public static volatile c_2 c;
    public final Set<LibraryVersion> a = new CopyOnWriteArraySet<>();

    public c_2(int kind) {
    }
}
