/*
 * Each call creates a fresh PinStateWaiter for the held view model and suspends until it finishes,
 * so no state carries over between toggles.
 */
package app.stopboard

import app.lorlevex.PinStateWaiter
import app.lorlevex.StopViewModel
import kotlinx.coroutines.CoroutineScope

/** The stop board's pin toggle as its view model launches it: pin or unpin the stop within 3 s (PinStateWaiter). */
class PinStopToggleCoroutine(private val viewModel: StopViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PinStateWaiter(viewModel)()
}
