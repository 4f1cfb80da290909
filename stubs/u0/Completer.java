// Stand-in for the callback-to-future completer: completes its future.
package u0;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Offers no set or setException, unlike androidx's CallbackToFutureAdapter.Completer.
 */
public final class Completer {
    public final SettableFuture<Object> future = SettableFuture.create();
}
