/*
 * Saves the stop id through the view model's repository, then queues a message naming the stop on
 * the screen's messages channel.
 */
package app.stops

import app.ui.events.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult

// Pins the stop, then posts a confirmation message
class PinStopTask(
    private val viewModel: StopsViewModel,
    val stopId: Short,
    val stopName: String,
) : suspend (CoroutineScope) -> ChannelResult<Unit>  {

    /**
     * If saveCityCode throws, no message is sent; trySend never suspends and reports a full or
     * closed channel in its result.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ChannelResult<Unit> {

        viewModel.repository.saveCityCode(stopId)

        return viewModel.screen.messages.trySend(UiText(2131624269, stopName))

    }

}
