// Stand-in for the measurement event interceptor: sees each logged event.
package interception;

import app.dispatch3.EventListener;

public interface EventInterceptor extends EventListener {
}
