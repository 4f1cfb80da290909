// Stand-in for the handler compat helper.
package c0;

import android.os.Handler;
import android.os.Looper;

public final class g0_2 {
    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
