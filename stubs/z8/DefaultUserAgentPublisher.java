// Stand-in for the user-agent publisher: "name/version" of every component and registrar library.
package z8;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DefaultUserAgentPublisher {
    public final Set<LibraryVersion> a;
    public final c_2 b;

    public DefaultUserAgentPublisher(Set<LibraryVersion> versions, c_2 registrar) {
        this.a = versions;
        this.b = registrar;
    }

    public String a() {
        List<String> parts = new ArrayList<>();
        for (LibraryVersion version : a) {
            parts.add(version.a + "/" + version.b);
        }
        for (LibraryVersion version : b.a) {
            parts.add(version.a + "/" + version.b);
        }
        return String.join(" ", parts);
    }
}
