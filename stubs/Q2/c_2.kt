// Bridge: kotlinx.coroutines' Flow.onEach(action) under a minified name (the R8-merged flow
// operators; kind 6 is onEach). The compiled action gets its continuation wrapped
// (bridge.Continuations).
package Q2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class c_2(kind: Int, upstream: Flow<Any?>, action: Function2<Any?, Any?, Any?>) : Flow<Any?> by upstream.onEach({ value ->
    suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(value, bridge.Continuations.wrap(it)) }
}) {
    init {
        require(kind == 6) { "Q2.c_2 kind $kind" }
    }
}
