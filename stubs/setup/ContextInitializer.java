// Stand-in for an SDK initializer: keeps the application context (a null context throws).
package setup;

import android.content.Context;

public final class ContextInitializer {
    public static Context context;

    public static void initialize(Context context) {
        ContextInitializer.context = context.getApplicationContext();
    }
}
