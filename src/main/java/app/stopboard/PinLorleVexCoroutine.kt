/*
 * A suspend callback that builds a new WidgetPinRequester for the held view model on each call and
 * suspends until that request returns. The view model is the only state it keeps.
 */
package app.stopboard

import app.lorlevex.StopViewModel
import app.lorlevex.WidgetPinRequester
import kotlinx.coroutines.CoroutineScope

/**
 * The stop board's pin-widget action (ActionAdapter kind 8), launched in its view model's scope:
 * the request to pin the board as a widget (app/lorlevex/WidgetPinRequester).
 */
class PinLorleVexCoroutine(private val viewModel: StopViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WidgetPinRequester(viewModel).invoke()
}
