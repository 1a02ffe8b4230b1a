// Bridge: the R8-merged kotlinx.coroutines flow operators under an invented name in an app
// package; kind 6 is onEach(action), the action a suspend lambda of (value, continuation).
package app.coroutines

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class FlowOps(kind: Int, upstream: Flow<Any?>, action: Any) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val real: Flow<Any?> = when (kind) {
        6 -> upstream.onEach { value ->
            suspendCoroutineUninterceptedOrReturn<Any?> { (action as Function2<Any?, Any?, Any?>).invoke(value, bridge.Continuations.wrap(it)) }
        }
        else -> throw IllegalArgumentException("Flow operator kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = real.collect(collector)
}
