// Stand-in for the task sequencer: runs submitted tasks one after another, over Guava's ExecutionSequencer.
package sequencer;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class TaskSequencer {
    private final ExecutionSequencer sequencer = ExecutionSequencer.create();

    public ListenableFuture submitAsync(AsyncCallable callable, Executor executor) {
        return sequencer.submitAsync(callable, executor);
    }
}
