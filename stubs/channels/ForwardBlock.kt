// Stand-in for the suspend block that forwards a source's values to a collector.
package channels

import kotlin.coroutines.Continuation
import stream.StreamCollector
import stream.StreamSource

class ForwardBlock(
    private val source: StreamSource,
    private val collector: StreamCollector<Any?>,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        source.collect(collector)
    }
}
