/*
 * Rebuilds the section of viewed route stops. It wraps the current route labels and stop index in
 * an ArrivalsLoader. buildSection then turns each history entry into a row through loadRouteStop,
 * using the section's current state. The finished section is emitted under RKey.ViewedRouteStops
 * at stopId.
 */
package app.transit

import lang.Result
import app.data.history.EntryValue
import app.sections.buildSection
import app.timetable.model.ArrivalsIndex
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.TransportType

class ViewedRouteStopsLoader(
    private val owner: RouteViewModel,
    private val stopId: Int,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        trigger: Unit,
        stations: List<EntryValue>,
        stopMap: Result<ArrivalsIndex>,
        routeLabels: Result<Map<TransportType, Map<RouteRef, RouteLabel>>>,
    ) {
        // The state is read before the section is built, so the rows use the state as it is at
        // this point.
        val viewedState = owner.sectionState(RKey.ViewedRouteStops)
        val loader = ArrivalsLoader(
            routesByType = routeLabels,
            stopByCode = stopMap,
            owner = owner,
        )
        val section = buildSection(stations, viewedState, loader::loadRouteStop)

        owner.lifecycleObserver.emit(
            routeKey = RKey.ViewedRouteStops,
            position = stopId,
            section = section,
        )
    }
}
