// Stand-in for a cancellable continuation awaiting a task.
package continuations

import kotlin.coroutines.Continuation

interface TaskContinuation<T> : Continuation<T> {
    fun cancel(cause: Throwable?): Boolean
}
