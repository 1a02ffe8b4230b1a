/*
 * Waits for routeFilters to save the pin, then queues an event with the route's number and name,
 * returning trySend's result instead of suspending on a full channel.
 */
package app.route

import app.arrivals.RouteUiState
import app.flow.KeyedValues
import app.timetable.model.TransportType
import kotlinx.coroutines.channels.ChannelResult

/** Pins the route in the active city, then tells the screen's host (the counterpart of resolveRouteText). */
suspend fun TransportViewModel.updateWidgets(transportType: TransportType, route: RouteUiState): ChannelResult<Unit> {
    routeFilters.saveCityDetails(transportType, route.routeId)
    return screenState.events.trySend(KeyedValues(2131624241, arrayOf(route.number, route.name)))
}
