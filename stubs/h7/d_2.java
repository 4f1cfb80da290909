// Stand-in for a Firebase component factory: builds the component from the container.
package h7;

public interface d_2 {
    Object f(r_2 container);
}
