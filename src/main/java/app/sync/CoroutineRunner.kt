/*
 * Offers two minute-aligned tickers. periodicFlow emits once on collection and then at each minute
 * boundary. runPeriodically calls action repeatedly, running the first call at once if immediate
 * and otherwise at the next boundary.
 */
package app.sync

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object CoroutineRunner {
    val periodicFlow: Flow<Unit> = flow {
        PeriodicCollector(this)
    }

    suspend fun runPeriodically(immediate: Boolean, action: suspend () -> Unit) {
        var isImmediate = immediate
        while (true) {
            val delayMillis: Long
            if (isImmediate) {
                delayMillis = 0L
            } else {
                // Wait until the start of the next minute.
                val period: Long = 60000L
                // For example, at 125000 ms this waits 55000 ms.
                delayMillis = period - System.currentTimeMillis() % period
            }
            delay(delayMillis)
            action()
            isImmediate = false
        }
    }
}
