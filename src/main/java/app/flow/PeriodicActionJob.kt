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
