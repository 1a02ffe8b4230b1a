/*
 * Fans out one child coroutine per route of a single transport-type entry, each running
 * NearestArrivalsLoader. Results come back in route order, with null for a route that has no
 * label. NearestArrivalsLoader catches lookup failures itself, so a failing route normally shows
 * up as an item with empty arrivals rather than a failed await.
 */
package app.widget3

import app.city.CityRepository
import app.time.DateTime
import app.timetable.model.RouteLabel as RouteData
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.TransportType
import app.widget3.RouteGroup as WidgetItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class StopArrivalsLoader(
    private val entry: Map.Entry<TransportType, Iterable<RouteRef>>,
    private val repository: CityRepository,
    private val chain: String,
    private val feed: DateTime,
    private val stop: SortKey,
    private val routes: Map<TransportType, Map<RouteRef, RouteData>>
) {

    suspend fun load(scope: CoroutineScope): List<WidgetItem?> {
        return entry.value
            .map { route ->
                scope.async {
                    NearestArrivalsLoader(
                        repository = repository,
                        chain = chain,
                        feed = feed,
                        stop = stop,
                        stopEntry = entry,
                        route = route,
                        routes = routes
                    ).load()
                }
            }
            .awaitAll()
    }

}
