/*
 * Checks CoroutineRunner's periodic runner and periodic flow under runTest. The virtual clock
 * currentTime records when each run happened, so no real minute passes.
 */
package app.sync

import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The minute ticker that refreshes arrival countdowns. */
class MinuteTickTest {
    /**
     * A private exception type, so the test can tell its own stop from any other failure.
     */
    private class Stop : RuntimeException()

    @Test
    fun runsNowThenOnTheMinuteUntilTheActionFails() = runTest {
        val times = ArrayList<Long>()
        val failure = runCatching {
            CoroutineRunner.runPeriodically(true) {
                times += currentTime
                if (times.size == 3) throw Stop()
            }
        }.exceptionOrNull()
        assertTrue(failure is Stop)
        assertEquals(3, times.size)
        assertEquals(0L, times[0])
        /**
         * The second run comes after a delay of more than zero and at most one minute, 60,000 ms
         * of virtual time.
         */
        assertTrue(times[1] in 1..60_000)
    }

    @Test
    fun flowEmitsAtOnceThenOnTheMinute() = runTest {
        assertEquals(2, CoroutineRunner.periodicFlow.take(2).toList().size)
        // Taking two values needs one wait, which again lies between 1 and 60,000 ms.
        assertTrue(currentTime in 1..60_000)
    }
}
