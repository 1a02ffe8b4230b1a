// Bridge: kotlinx.coroutines combine for the minified flow names (s8.l_2.i, s8.J_2): the
// transform is a compiled suspend lambda, called with its continuation wrapped.
package s8

import bridge.Continuations
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
object Combine {
    @JvmStatic
    fun two(first: Flow<*>, second: Flow<*>, transform: Any): Flow<Any?> = combine(first, second) { a, b ->
        suspendCoroutineUninterceptedOrReturn<Any?> { (transform as Function3<Any?, Any?, Any?, Any?>).invoke(a, b, Continuations.wrap(it)) }
    }

    @JvmStatic
    fun three(first: Flow<*>, second: Flow<*>, third: Flow<*>, transform: Any): Flow<Any?> = combine(first, second, third) { a, b, c ->
        suspendCoroutineUninterceptedOrReturn<Any?> { (transform as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(a, b, c, Continuations.wrap(it)) }
    }
}

/** combine(first, second, transform) as the flow class compiled code builds (s8.J_2). */
class J_2(first: Flow<*>, second: Flow<*>, transform: Any) : g_2, Flow<Any?> by Combine.two(first, second, transform)
