package app.route

import app.arrivals.RouteUiState
import kotlinx.coroutines.withTimeoutOrNull
import app.timetable.model.TransportType

/**
 * Fails with an exception instead of returning quietly when the widgets are not updated in time.
 */
suspend fun TransportViewModel.pinRoute(transportType: TransportType, route: RouteUiState) {
    // Gives up if pinning has not finished within 3 seconds
    val result = withTimeoutOrNull(3000L) { updateWidgets(transportType, route) }
    // A timeout gives null here, which becomes an exception for the caller.
    if (result == null) throw IllegalStateException("Failed to pin route within 3000")
}

/** The pin work RouteToggleAction launches in the view model's scope. */
class PinRouteAction(
    private val viewModel: TransportViewModel,
    private val transportType: TransportType,
    private val route: RouteUiState,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = try {
        viewModel.pinRoute(transportType, route)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: IllegalStateException) {
        // The widgets were not updated in time; nothing waits on this result.
    }
}
