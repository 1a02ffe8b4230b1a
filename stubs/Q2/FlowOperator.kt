// Bridge: the R8-merged kotlinx.coroutines flow operators under a minified name; kind 6 is
// onEach(action), the action a suspending (value) -> Unit.
package Q2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class FlowOperator(kind: Int, upstream: Flow<Any?>, action: Any) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val real: Flow<Any?> = when (kind) {
        6 -> upstream.onEach(action as suspend (Any?) -> Unit)
        else -> throw IllegalArgumentException("Flow operator kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = real.collect(collector)
}
