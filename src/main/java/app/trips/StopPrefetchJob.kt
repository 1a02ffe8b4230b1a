package app.trips

import app.animation.StopPager
import app.dispatch3.PagerHolder

/** Moves [stops] to two pages before the stored one, never below zero. */
class StopPrefetchJob(
    private val stops: StopPager,
    private val stateHolder: PagerHolder,
) {
    suspend fun run() {
        // With a page count of 5 this prefetches page 3; counts below 2 clamp to page 0.
        val page = stateHolder.state.value.pageCount - 2
        stops.prefetch(page.coerceAtLeast(0))
    }
}
