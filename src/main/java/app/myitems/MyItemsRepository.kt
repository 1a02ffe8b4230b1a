/*
 * Adapts the WeatherSync history for the My tab. Two StopStores wrap its daily flow and its
 * active-city setting through FlowBridge, and both are built once when the repository is created.
 * Each visit becomes a history entry handed to WeatherSync.add, so reads and writes share the same
 * history object.
 */
package app.myitems

import app.data.StopStore
import app.data.history.RouteEvent
import app.data.history.StopHistoryEntry
import app.visits.RouteVisit
import app.visits.StopVisit
import app.weather.sync.WeatherSync
import app.weather.sync.add
import bridge.FlowBridge

/**
 * The viewed history as the My tab's view model reads and writes it (the history of
 * app.weather.sync.WeatherSync): [routeStore] the viewed route-stops by city, [stopStore] the active
 * city; a visit of a route or a stop is added to it.
 */
class MyItemsRepository(@JvmField val history: WeatherSync) {
    @JvmField val routeStore = StopStore(FlowBridge(history.store.dailyFlow))
    @JvmField val stopStore: Any = StopStore(FlowBridge(history.settings.activeCity))

    fun addRoute(visit: RouteVisit) = history.add(RouteEvent(visit.transport, visit.routeId))

    fun addStop(visit: StopVisit) = history.add(StopHistoryEntry(visit.stopId))
}
