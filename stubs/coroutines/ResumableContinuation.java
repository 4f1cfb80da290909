// Stand-in for a cancellable coroutine continuation: resumes the wrapped continuation, or cancels it.
package coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation {
    final Continuation<Object> delegate;
    public boolean cancelled;

    public ResumableContinuation(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    /**
     * Fails the delegate even after it has resumed; kotlinx ignores cancel once the continuation
     * is complete.
     */
    public void cancel(Throwable cause) {
        cancelled = true;
        delegate.resumeWith(ResultKt.createFailure(cause));
    }
}
