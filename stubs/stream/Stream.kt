// Stand-ins for a cold flow, its collector, a replaying shared flow and take(n)'s collector.
package stream

import flowcore.AbortException
import kotlin.jvm.internal.Ref

interface Stream<T> {
    suspend fun collect(collector: StreamCollector<T>)
}

interface StreamCollector<T> {
    suspend fun emit(value: T)
}

// A producer whose values a forwarding block hands on.
interface StreamSource : Stream<Any?>

// Replays its values to each collector; also a source to forward.
class SharedStream(private vararg val values: Any?) : StreamSource {
    /**
     * Returns once all values are replayed, unlike kotlinx SharedFlow, whose collect never
     * completes normally.
     */
    override suspend fun collect(collector: StreamCollector<Any?>) {
        for (value in values) {
            collector.emit(value)
        }
    }
}

// Forwards values until limit were emitted, then aborts the collection for owner.
class LimitCollector(
    private val count: Ref.IntRef,
    private val downstream: StreamCollector<Any?>,
    private val owner: Any,
    private val limit: Int,
) : StreamCollector<Any?> {
    override suspend fun emit(value: Any?) {
        count.element++
        downstream.emit(value)
        if (count.element >= limit) {
            throw AbortException(owner)
        }
    }
}
