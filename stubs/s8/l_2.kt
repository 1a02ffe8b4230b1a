// Bridge: kotlinx.coroutines flow operators under a minified class name: p(flow, scope) is
// launchIn; i(first, second, third, transform) is combine with a compiled suspend lambda of four
// arguments (its continuation handed over as U7.Continuation; a core.Boxed result handed over as
// Q7.j_2, the name this dialect boxes a result under).
package s8

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

object l_2 {
    @JvmStatic
    fun p(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(first: Flow<Any?>, second: Flow<Any?>, third: Flow<Any?>, transform: Any): Flow<Any?> =
        combine(first, second, third) { a: Any?, b: Any?, c: Any? ->
            suspendCoroutineUninterceptedOrReturn<Any?> {
                (transform as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(box(a), box(b), box(c), U7.Continuation.wrap(it))
            }
        }

    private fun box(value: Any?): Any? = if (value is core.Boxed) Q7.j_2(value.value) else value
}
