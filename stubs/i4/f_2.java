// Stand-in for the transport schedule callback: null on success, else the failure.
package i4;

public interface f_2 {
    void b(Exception error);
}
