// Stand-in for a deferred component: a handler runs now when the component is provided, else once it is.
package h7;

import java.util.ArrayList;

public class Dispatcher {
    Object component;
    final ArrayList<Handler> waiting = new ArrayList<>();

    public synchronized void submit(Handler handler) {
        if (component != null) {
            handler.handle(component);
        } else {
            waiting.add(handler);
        }
    }

    public synchronized void provide(Object component) {
        this.component = component;
        for (Handler handler : waiting) {
            handler.handle(component);
        }
        waiting.clear();
    }

    public interface Handler {
        void handle(Object component);
    }
}
