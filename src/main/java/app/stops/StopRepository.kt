/*
 * Re-exposes the route repository's routeState and optionState as stops and routes, and both
 * fields refer to the same objects.
 */
package app.stops

import app.routes.RouteRepository

/** The active city's stop index ([stops]) and routes' labels ([routes]), results as the My tab's loaders read them. */
class StopRepository(timetable: RouteRepository) {
    @JvmField val stops = timetable.routeState
    @JvmField val routes = timetable.optionState
}
