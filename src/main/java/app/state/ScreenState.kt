/*
 * The loading state starts Idle. The conflated channel keeps only the latest unread route tap, so
 * quick repeated taps open one details screen.
 */
package app.state

import app.pages.Route
import app.pages.RoutesResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/** The optimal routes screen's state: the routes' loading and the routes tapped (to open their details). */
class ScreenState {
    val state = MutableStateFlow<LoadState<RoutesResult>>(LoadState.Idle)
    val events = Channel<Route>(Channel.CONFLATED)
}
