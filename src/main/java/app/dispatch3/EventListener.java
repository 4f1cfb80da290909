/*
 * Callback that receives an event name, its Bundle parameters and a source string.
 */
package app.dispatch3;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String eventName, Bundle params, String source);
}
