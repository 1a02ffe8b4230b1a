package app.stops

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

// Runs UnpinStopTask and fails if it does not finish within 3000 ms
class UnpinStopWithTimeout(
    private val viewModel: StopsViewModel,
    val stopId: Short,
    val stopName: String,
) : suspend (CoroutineScope) -> Unit {

    /** As the compiled click action builds it, with the continuation a suspend lambda takes (none). */
    constructor(viewModel: StopsViewModel, stopId: Short, stopName: String, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, stopId, stopName)

    override suspend operator fun invoke(scope: CoroutineScope) {

        // withTimeoutOrNull yields null on timeout, which is turned into an IllegalStateException
        // by error.
        withTimeoutOrNull(3000L) {
            // Invoked with the timeout's own scope so cancellation on timeout reaches the task.
            UnpinStopTask(viewModel, stopId, stopName).invoke(this)

        } ?: error("Failed to unpin stop within 3000")

    }

}
