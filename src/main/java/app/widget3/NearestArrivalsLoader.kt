/*
 * Computes the nearest arrivals of one route at one stop and pairs them with that route's label.
 * The route variant comes from loadSlotInfo, keyed by chain, transport type and route id, and is
 * then passed to the city resolver with the feed time and stop key.
 */
package app.widget3

import app.city.CityRepository
import app.logging.CrashLogger
import app.time.DateTime
import app.timetable.model.RouteLabel as RouteData
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.TransportType
import app.widget3.RouteGroup as WidgetItem
import app.timetable.model.formatCityId

class NearestArrivalsLoader(
    private val repository: CityRepository,
    private val chain: String,
    private val feed: DateTime,
    private val stop: SortKey,
    private val stopEntry: Map.Entry<TransportType, Iterable<RouteRef>>,
    private val route: RouteRef,
    private val routes: Map<TransportType, Map<RouteRef, RouteData>>
) {

    suspend fun load(): WidgetItem? {
        // Any exception from the variant lookup or the resolver is logged and turned into an empty
        // list, so one broken route yields an item with no arrivals instead of failing its sibling
        // coroutines.
        val nearestArrivals = try {
            val routeVariant = repository.loadSlotInfo(
                chain,
                stopEntry.key,
                route.id
            )
            repository.cityResolver.nearestArrivals(
                chain,
                feed,
                stop,
                routeVariant,
                2,
                true
            )
        } catch (exception: Exception) {
            CrashLogger.log(
                "Failed to calc nearest arrivals " +
                        "chain for c=${chain.formatCityId()}-f=$feed-s=$stop" +
                        "-t=${stopEntry.key}-r=${route}",
                exception
            )
            emptyList()
        }

        // The label is looked up by transport type, then by route. If either key is missing, the
        // method returns null even though arrivals were computed, and callers later drop that null
        // with filterNotNull.
        val routeLabel = routes[stopEntry.key]?.get(route)

        if (routeLabel != null) {
            return WidgetItem(
                stopEntry.key,
                routeLabel,
                nearestArrivals
            )
        }
        return null
    }

}
