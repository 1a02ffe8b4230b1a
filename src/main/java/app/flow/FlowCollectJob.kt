package app.flow

import W.U_2
import r8.w_2

// Hands every value received from [flow] to the callback currently stored in [valueRef].
suspend fun flowCollectJob(flow: w_2, valueRef: U_2) {
    while (true) {
        // The callback is read after the value arrives, so a replacement made during the wait
        // receives it.
        val next = flow.b()
        val collector = valueRef.value as (Any?) -> Unit
        collector(next)
    }
}

/** The effect UiHelpers.composeWithCallback launches: [flowCollectJob] of its values and its newest callback. */
class FlowCollectJob(
    private val flow: w_2,
    private val valueRef: runtime.StateReadable,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = flowCollectJob(flow, valueRef as U_2)
}
