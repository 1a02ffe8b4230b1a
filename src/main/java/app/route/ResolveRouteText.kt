/*
 * Saves the route's city metadata, then posts its number and name as a keyed event to the screen.
 */
package app.route

import app.arrivals.RouteUiState
import app.flow.KeyedValues
import kotlinx.coroutines.channels.ChannelResult
import app.timetable.model.TransportType

suspend fun TransportViewModel.resolveRouteText(transportType: TransportType, route: RouteUiState): ChannelResult<Unit> {
    val repository = routeFilters
    val routeId = route.routeId
    repository.saveCityMeta(transportType, routeId)

    // Reports the route's number and name to the UI
    val api = screenState.events
    val formatArgs = arrayOf(
        route.number,
        route.name
    )
    // trySend never suspends; a full or closed channel gives a failed ChannelResult that the
    // caller must check.
    return api.trySend(KeyedValues(2131624242, formatArgs))
}
