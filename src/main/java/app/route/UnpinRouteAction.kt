/*
 * Unpinning runs resolveRouteText under a three-second timeout and throws IllegalStateException
 * when it expires; UnpinRouteAction wraps this as a block taking a CoroutineScope.
 */
package app.route

import app.arrivals.RouteUiState
import kotlinx.coroutines.withTimeoutOrNull
import app.timetable.model.TransportType

suspend fun TransportViewModel.unpinRoute(transportType: TransportType, route: RouteUiState) {
    val result = withTimeoutOrNull(
        3000L
    ) {
        resolveRouteText(
            transportType, route
        )
    }
    // A failed trySend still returns a non-null ChannelResult, so only the timeout gives null
    // here.
    if (result == null) throw IllegalStateException("Failed to unpin route within 3000")
}

/** The unpin work RouteToggleAction launches in the view model's scope. */
class UnpinRouteAction(
    private val viewModel: TransportViewModel,
    private val transportType: TransportType,
    private val route: RouteUiState,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The timeout exception is not caught here, so it reaches whatever launched this block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.unpinRoute(transportType, route)
}
