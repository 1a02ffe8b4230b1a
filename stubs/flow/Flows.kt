// Bridge: kotlinx.coroutines' flow operators under invented names: StateFlowBuilder(a, b,
// transform) and CombinedFlow(flows, transform) are combine (the transform a compiled suspend
// lambda, its continuation handed over wrapped), FlowPipeline(flow, handler) is catch (the handler
// a compiled suspend lambda of the collector and the error), FlowOps.combine of three and
// FlowOps.launchIn.
package flow

import bridge.Continuations
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.Flow as RealFlow

@Suppress("UNCHECKED_CAST")
class StateFlowBuilder(first: RealFlow<*>, second: RealFlow<*>, transform: Any) :
    Flow, RealFlow<Any?> by s8.Combine.two(first, second, transform)

/**
 * The transform gets only values[0] to values[3], so this assumes four flows; kotlinx.coroutines'
 * combine of an array passes every value.
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlow(flows: Array<RealFlow<*>>, transform: Any) : Flow, RealFlow<Any?> by combine(flows.toList() as List<RealFlow<Any?>>, { values ->
    suspendCoroutineUninterceptedOrReturn<Any?> {
        (transform as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(values[0], values[1], values[2], values[3], Continuations.wrap(it))
    }
})

@Suppress("UNCHECKED_CAST")
class FlowPipeline(flow: RealFlow<*>, handler: Any) : Flow, RealFlow<Any?> by (flow as RealFlow<Any?>).catch({ error ->
    suspendCoroutineUninterceptedOrReturn<Any?> { (handler as Function3<Any?, Any?, Any?, Any?>).invoke(this, error, Continuations.wrap(it)) }
})

object FlowOps {
    @JvmStatic
    fun combine(first: RealFlow<*>, second: RealFlow<*>, third: RealFlow<*>, transform: Any): Flow =
        FlowBridgeOf(s8.Combine.three(first, second, third, transform))

    @JvmStatic
    fun launchIn(flow: RealFlow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

private class FlowBridgeOf(real: RealFlow<Any?>) : Flow, RealFlow<Any?> by real
