// Stand-in for kotlin.Result's boxed failure.
package results;

import kotlin.ResultKt;

public final class Results {
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
