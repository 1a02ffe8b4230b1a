// Bridge: kotlinx.coroutines flow operators under invented names: FlowOps.combine(f1, f2, f3,
// transform) (the transform a compiled suspend lambda of four arguments, its continuation handed
// over as continuations.Continuation2), DataFlow (the type it gives), FlowPipeline(flow, handler)
// (catch, the handler a compiled suspend lambda of collector, error and continuation) and
// FlowOps.collectIn (launchIn).
package flows

import continuations.Continuation2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

class DataFlow(private val real: Flow<Any?>) : Flow<Any?> by real

class FlowPipeline(upstream: Flow<Any?>, handler: Any) : Flow<Any?> by upstream.catch({ error ->
    val collector = this
    @Suppress("UNCHECKED_CAST")
    suspendCoroutineUninterceptedOrReturn<Any?> { (handler as Function3<Any?, Any?, Any?, Any?>).invoke(collector, error, it) }
})

object FlowOps {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun combine(first: Flow<Any?>, second: Flow<Any?>, third: Flow<Any?>, transform: Any): DataFlow =
        DataFlow(kotlinx.coroutines.flow.combine(first, second, third) { a: Any?, b: Any?, c: Any? ->
            suspendCoroutineUninterceptedOrReturn<Any?> { (transform as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(a, b, c, Continuation2.wrap(it)) }
        })

    @JvmStatic
    fun collectIn(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
