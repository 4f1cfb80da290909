// Stand-in for the callback-to-future resolver: attaches the completer to the callback.
package u0;

public interface Resolver {
    Object attachCompleter(Completer completer);
}
