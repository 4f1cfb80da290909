// Stand-in for the futures helper, over Guava's Futures.
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureHelper {
    public static Object getDone(ListenableFuture future) throws ExecutionException {
        return Futures.getDone(future);
    }

    // A view that completes as the future does; cancelling the view leaves the future alone.
    public static ListenableFuture wrap(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
