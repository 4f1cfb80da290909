// Stand-in for a Firebase library version (name and version).
package z8;

public final class LibraryVersion {
    public final String a;
    public final String b;

    public LibraryVersion(String name, String version) {
        this.a = name;
        this.b = version;
    }
}
