/*
 * Turns the stored pins and the view history into the flows the My tab reads, wrapping each in a
 * FlowBridge. Pins are regrouped by transport type into sets of route references. History is
 * reshaped per city, sorted newest first and mapped to the tab's entry types. The section order
 * comes from the schedule source's My tab config and is emitted only when it changes.
 */
package app.transit

import app.city.CityRepository
import app.data.history.RouteEvent
import app.data.history.StopHistoryEntry
import app.pins.ScheduleSourceImpl
import app.timetable.model.RouteRef
import app.visits.StopVisit
import app.weather.sync.WeatherSync
import bridge.FlowBridge
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The pins of the active city as the My tab's loaders read them: [pinnedRoutes] by transport type,
 * [pinnedStops] (their ids).
 */
class FavoritesStore {
    /**
     * This is read once, when the store is built. The cast requires the provider's value to be an
     * app.city2.CityRepository.
     */
    private val pins = citylistmodule.CityListRepositoryProvider.lazy.value as app.city2.CityRepository

    /**
     * For example, pins (Bus, r1), (Bus, r1), (Trolleybus, r2) become {Bus: {r1}, Trolleybus:
     * {r2}}. The set drops the duplicate, and a type with no pins is absent rather than mapped to
     * an empty set.
     */
    @JvmField val pinnedRoutes = FlowBridge(pins.pinnedRoutesFlow.map { routes ->
        routes.map { it as app.coroutines.PinnedRoute }.groupBy({ it.transportType }, { RouteRef(it.routeId) }).mapValues { it.value.toSet() }
    })

    @JvmField val pinnedStops = FlowBridge(pins.pinnedStopsFlow)

    companion object {
        /** The My tab's sections in the user's order, each shown or not (the sections editor saves them). */
        @JvmStatic
        fun sections() = ScheduleSourceImpl().myTabConfig.map { it.sections }.distinctUntilChanged()
    }
}

/**
 * The viewed history as the My tab's loaders read it: [dao] the viewed routes and stops by city
 * (stored in the order first viewed, each with the time it was last viewed),
 * [cityRepository] the timetable, whose selectedCity is the active city.
 */
class HistoryStore(history: WeatherSync, @JvmField val cityRepository: CityRepository) {
    @JvmField val dao = Dao(history)

    class Dao(history: WeatherSync) {
        /** The viewed routes by city, newest first (as app.history.RouteEvent). */
        @JvmField val viewedRoutes = FlowBridge(history.store.hourlyFlow.map { byCity ->
            byCity.mapValues { (_, routes) -> routes.sortedByDescending { it.timestamp }.map { app.history.RouteEvent(it.route, it.direction) } }
        })

        /** The viewed stops by city, newest first (as app.visits.StopVisit). */
        @JvmField val viewedStops = FlowBridge(history.store.forecastFlow.map { byCity ->
            byCity.mapValues { (_, stops) -> stops.sortedByDescending { it.timestamp }.map { StopVisit(it.stopCode) } }
        })
    }
}
