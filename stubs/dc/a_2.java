// Stand-in for the javax.inject-style Provider.
package dc;

public interface a_2 {
    Object get();
}
