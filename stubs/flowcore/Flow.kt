// Stand-ins for the flow abort signal and the scope coroutine that resumes its caller when done.
package flowcore

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/**
 * Fills in a stack trace; kotlinx's abort exception skips it outside debug mode.
 */
class AbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

class ScopedTask(private val caller: Continuation<Unit>, override val context: CoroutineContext) : Continuation<Unit> {
    override fun resumeWith(result: Result<Unit>) {
        caller.intercepted().resumeWith(result)
    }
}
