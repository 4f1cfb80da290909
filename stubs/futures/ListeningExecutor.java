// Stand-in for the background executor type of the store.
package futures;

import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
}
