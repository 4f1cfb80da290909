// Stand-in for the Firebase component container: the registered instances of each type.
package h7;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class r_2 {
    public final Map<Class, Set> a;

    public r_2(Map<Class, Set> instances) {
        this.a = instances;
    }

    public Set f(p_2 type) {
        return a.getOrDefault(type.a, Collections.emptySet());
    }
}
