/*
 * Builds one RouteStop row from a stored history entry. It first looks up the stop and the route
 * label in results that are already loaded. It then asks the repository for the route variant and
 * checks that the stop belongs to that variant. Only after those checks does it load upcoming
 * arrivals. A null result means one of these checks failed.
 */
package app.transit

import lang.Result
import app.actions.RouteStopAction
import app.data.history.EntryValue
import app.display.formatDetails
import app.time.DateTime
import app.timetable.model.ArrivalsIndex
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.Stop
import app.timetable.model.TransportType

class ArrivalsLoader(
    private val routesByType: Result<Map<TransportType, Map<RouteRef, RouteLabel>>>,
    private val stopByCode: Result<ArrivalsIndex>,
    private val owner: RouteViewModel,
) {
    suspend fun loadRouteStop(parameters: EntryValue): RouteStop? {
        val stop = stopByCode.getOrThrow().stops[Stop.Key(parameters.stopIndex)]
        // The label is found by transport type first and then by the sequence number wrapped as a
        // RouteRef.
        val label = routesByType.getOrThrow()[parameters.route]?.get(RouteRef(parameters.sequence))
        if (stop == null || label == null) {
            return null
        }
        val slot = owner.cityRepository.loadSlotInfo(parameters.route, parameters.sequence)
        // Stops whose key is not in the variant's notes are skipped before any arrivals are
        // loaded.
        if (Stop.Key(parameters.stopIndex) !in slot.notes) {
            return null
        }

        // The next two arrivals from now.
        val now = DateTime.now()
        val snapshot = owner.cityRepository.loadCityWithFlags(
            date = now,
            stopId = parameters.stopIndex,
            variant = slot,
            offset = 2,
            hideSoftBinding = false,
        )

        return RouteStop(
            id = "rsh_${parameters.route.ordinal}_${parameters.sequence}_${parameters.stopIndex}",
            type = parameters.route,
            name = label.label,
            details = label.suffix.formatDetails(),
            index = stop.code,
            lines = snapshot,
            onClick = RouteStopAction(4, owner, parameters),
        )
    }
}
