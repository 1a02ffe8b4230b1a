/*
 * Gives WeatherSync one add overload per kind of visit, so callers record routes, stops and route
 * stops through the same name.
 */
package app.weather.sync

import app.data.history.EntryValue
import app.data.history.RouteEvent
import app.data.history.StopHistoryEntry
import kotlinx.coroutines.launch

/*
 * The visits the screens record in the history (WeatherSync's add, as its callers name it): each
 * runs its job in the history's own scope, so leaving a screen does not cancel it.
 */

/** A viewed route (the My tab's and Search's route clicks). */
fun WeatherSync.add(route: RouteEvent) = syncHourly(route)

/** A viewed stop. */
fun WeatherSync.add(stop: StopHistoryEntry) {
    // The job is built before launch, so it captures this stop at the call. launch returns at
    // once, and the sync runs later in the history's scope.
    val job = ForecastSyncJob(this, stop)
    scope.launch { job.sync() }
}

/** A viewed stop of a route (a route-stop). */
fun WeatherSync.add(routeStop: EntryValue) {
    val job = DailySyncJob(this, routeStop)
    scope.launch { job.sync() }
}
