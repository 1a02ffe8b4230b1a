package app.flow

import W.U_2
import r8.w_2

// Loops forever, invoking the latest action function stored in [actionRef]
// each time a signal is received from [flow].
suspend fun periodicActionJob(flow: w_2, actionRef: U_2) {
    flow.b() // wait for the first signal
    while (true) {
        // The action is re-read on each pass, so replacing it in actionRef takes effect at the
        // next signal.
        val action = actionRef.value as () -> Unit
        action.invoke()
        flow.b() // wait for the next signal
    }
}

/** The effect UiHelpers.composeWithAction launches: [periodicActionJob] of its signal and its newest action. */
class PeriodicActionJob(
    private val flow: w_2,
    private val actionRef: runtime.StateReadable,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = periodicActionJob(flow, actionRef as U_2)
}
