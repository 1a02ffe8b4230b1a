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
    // The ChannelResult is never null, so only a timeout reaches this exception.
    if (result == null) throw IllegalStateException("Failed to unpin route within3000")
}
