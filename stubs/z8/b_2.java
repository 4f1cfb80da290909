// Stand-in for the user-agent publisher: "name/version" of every component and registrar library.
package z8;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class b_2 {
    public final Set<a_2> a;
    public final c_2 b;

    public b_2(Set<a_2> versions, c_2 registrar) {
        this.a = versions;
        this.b = registrar;
    }

    public String a() {
        List<String> parts = new ArrayList<>();
        for (a_2 version : a) {
            parts.add(version.a + "/" + version.b);
        }
        for (a_2 version : b.a) {
            parts.add(version.a + "/" + version.b);
        }
        return String.join(" ", parts);
    }
}
