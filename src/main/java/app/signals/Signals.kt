/*
 * A cold flow that never completes: it emits Unit, sleeps until the next minute boundary and
 * repeats, stopping only when its collector is cancelled.
 */
package app.signals

import bridge.FlowBridge
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/** What makes the My tab's arrivals again: [trigger] ticks at once and then at the start of every minute. */
object Signals {
    @JvmField
    val trigger = FlowBridge(flow {
        while (true) {
            emit(Unit)
            // At exactly a boundary the remainder is 0 and it waits a full minute; at 12,400 ms
            // past the minute it waits 47,600 ms.
            delay(60_000 - System.currentTimeMillis() % 60_000)
        }
    })
}
