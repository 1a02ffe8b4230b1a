package app.flow

import W.U_2
import r8.w_2

// Hands every value received from [flow] to the callback currently stored in [valueRef].
suspend fun flowCollectJob(flow: w_2, valueRef: U_2) {
    while (true) {
        // The callback is read before waiting, so a replacement made during the wait applies only
        // to the following value.
        val collector = valueRef.value as (Any?) -> Unit
        val next = flow.b()
        collector(next)
    }
}
