/*
 * Loads upcoming arrivals for each entry of the stop's attributes, where an entry pairs a
 * transport type with its routes. It starts one child coroutine per entry in the caller's scope
 * and hands each entry to StopArrivalsLoader, along with the shared repository, chain, feed time,
 * stop key and route labels. The result keeps one inner list per entry, in attribute order.
 */
package app.widget3

import app.city.CityRepository
import app.time.DateTime
import app.timetable.model.RouteLabel as RouteData
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.TransportType
import app.widget3.RouteGroup as WidgetItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AllStopsArrivalsLoader(
    private val timetable: Stop,
    private val repository: CityRepository,
    private val chain: String,
    private val feed: DateTime,
    private val stop: SortKey,
    private val routes: Map<TransportType, Map<RouteRef, RouteData>>
) {

    /**
     * awaitAll suspends until every deferred completes and rethrows the first failure, so the
     * caller's scope decides how errors end the load.
     */
    suspend fun load(scope: CoroutineScope): List<List<WidgetItem?>> =
        timetable.attributes
            .map { entry ->
                scope.async {
                    StopArrivalsLoader(
                        entry = entry,
                        repository = repository,
                        chain = chain,
                        feed = feed,
                        stop = stop,
                        routes = routes
                    ).load(this)
                }
            }
            .awaitAll()

}
