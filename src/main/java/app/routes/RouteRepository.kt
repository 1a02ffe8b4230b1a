/*
 * Wraps the city repository's slot and info flows, mapping each emission's value into a
 * lang.Result, so readers see every upstream update as a new result.
 */
package app.routes

import app.city.CityRepository
import bridge.FlowBridge
import kotlinx.coroutines.flow.map

/**
 * The active city's timetable as the My tab reads it, each value a result (lang.Result): the stop
 * index ([routeState], an ArrivalsIndex) and the routes' labels by transport type ([optionState]).
 * app.stops.StopRepository reads the same ones as stops and routes.
 */
class RouteRepository(city: CityRepository) {
    @JvmField val routeState = FlowBridge(city.slotFlow.map { lang.Result<Any?>(it.value) })
    @JvmField val optionState = FlowBridge(city.infoFlow.map { lang.Result<Any?>(it.value) })
}
