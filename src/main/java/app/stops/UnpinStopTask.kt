/*
 * Clears the stop id through the view model's repository, then queues a message naming the stop on
 * the screen's messages channel.
 */
package app.stops

import app.ui.events.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult

// Unpins the stop, then posts a confirmation message
class UnpinStopTask(
    private val viewModel: StopsViewModel,
    val stopId: Short,
    val stopName: String,
) : suspend (CoroutineScope) -> ChannelResult<Unit> {

    /**
     * If clearCityCode throws, no message is sent; trySend never suspends and returns any failure
     * in its result.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ChannelResult<Unit> {

        viewModel.repository.clearCityCode(stopId)

        return viewModel.screen.messages.trySend(UiText(2131624270, stopName))

    }

}
