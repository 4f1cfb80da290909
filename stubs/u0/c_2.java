// Stand-in for the callback-to-future resolver: attaches the completer to the callback.
package u0;

public interface c_2 {
    Object a(b_2 completer);
}
