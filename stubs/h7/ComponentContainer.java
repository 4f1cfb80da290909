// Stand-in for the Firebase component container: the registered instances of each type.
package h7;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ComponentContainer {
    public final Map<Class, Set> a;

    public ComponentContainer(Map<Class, Set> instances) {
        this.a = instances;
    }

    public Set setOf(Qualified type) {
        return a.getOrDefault(type.a, Collections.emptySet());
    }
}
