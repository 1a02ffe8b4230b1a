/*
 * Refreshes the routes of the target's transport, finds the target route and stores its key in
 * target.states.lookup.
 */
package app.trips

import app.city.CityRepository
import app.timetable.model.RouteRef
import app.cache.keys.LookupKey

/** Loads the route of [target] and publishes its lookup key. */
class LoadStopJob(
    private val repository: CityRepository,
    private val target: TripTarget,
) {
    suspend fun run() {
        val owner = target.transport
        val routeId = RouteRef(target.routeId)
        val routes = repository.refreshCity(owner)
        // getValue throws if the refreshed map lacks the route, and then no key is published.
        val route = routes.getValue(routeId)
        val subtitle = route.suffix
        val key = LookupKey(owner, route.label, subtitle)

        target.states.lookup.value = key
    }
}
