package app.sync

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun PeriodicCollector(collector: FlowCollector<Unit>) {
    collector.emit(Unit)
    while (true) {
        // Wait until the start of the next minute.
        val period = 60000L
        // On an exact minute boundary this waits a full minute, never zero.
        val delayMillis = period - System.currentTimeMillis() % period
        delay(delayMillis)
        collector.emit(Unit)
    }
}
