/*
 * Refreshes the route's slot and takes one trip by routeRef and index. It then maps that trip's
 * stops, in entry order, to TripPoints and publishes them with the target's position.
 */
package app.trips

import app.city.CityRepository
import kotlinx.coroutines.flow.first

/** Builds the stop list of the selected trip and marks the target stop in it. */
class BuildTripPointsJob(
    private val repository: CityRepository,
    private val target: TripTarget,
) {
    suspend fun run() {
        val slot = repository.refreshSlot(target.transport, target.routeId)
        // getValue throws if routeRef is absent, and the index throws if it is out of range.
        val trip = slot.timesByDay.getValue(target.routeRef)[target.index]
        val stops = repository.slotFlow.first().getOrThrow().stops

        var selected = -1
        // For example, if target.stopId is the third entry, selected becomes 2.
        val points = trip.byStop.entries.mapIndexed { i, (stopId, time) ->
            if (stopId == target.stopId) selected = i
            val stopName = stops.getValue(stopId).stopCode
            val arrivesAt = time.route.toString()

            TripPoint(stopId, stopName, arrivesAt)
        }
        // If the target stop is not on the trip, this throws before anything is published.
        check(selected >= 0)

        target.states.trips.value = CityResolverHolder(points, selected)
    }
}
