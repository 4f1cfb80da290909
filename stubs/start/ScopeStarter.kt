// Stand-in for starting a coroutine block undispatched in a scope.
package start

import channels.ForwardBlock
import flowcore.ScopedTask
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ScopeStarter {
    // Returns the block's result, or COROUTINE_SUSPENDED when the scope resumes the caller later.
    fun startInScope(scope: ScopedTask, receiver: Any?, block: ForwardBlock): Any? =
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
}
