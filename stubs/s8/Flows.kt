// Bridge: kotlinx.coroutines' combine of an array of flows (I_2(flows, transform), the transform
// a compiled suspend lambda of four values) and catch (r_2(flow, handler), the handler a compiled
// suspend lambda of the collector and the error) under minified names.
package s8

import bridge.Continuations
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
class I_2(flows: Array<g_2>, transform: Any) : g_2, Flow<Any?> by combine(flows.toList() as List<Flow<Any?>>, { values ->
    suspendCoroutineUninterceptedOrReturn<Any?> {
        (transform as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(values[0], values[1], values[2], values[3], Continuations.wrap(it))
    }
})

@Suppress("UNCHECKED_CAST")
class r_2(flow: Flow<*>, handler: Any) : g_2, Flow<Any?> by (flow as Flow<Any?>).catch({ error ->
    suspendCoroutineUninterceptedOrReturn<Any?> { (handler as Function3<Any?, Any?, Any?, Any?>).invoke(this, error, Continuations.wrap(it)) }
})
