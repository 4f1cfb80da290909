// Stand-in for a transport backend: decorate returns the event as the backend will store it.
package j4;

public interface b_2 {
    l4.h_2 a(l4.h_2 event);
}
