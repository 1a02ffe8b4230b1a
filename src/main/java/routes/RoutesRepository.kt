package routes

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import routeparams.RouteSearchParams
import transit.planner.PlannedRoute
import transit.planner.RoutePlanner

/**
 * The optimal routes' source: the search the route search made last (the optimal routes screen
 * shows its routes; the graph's destinations take no arguments) and the routes found for a search
 * in the active city's timetable.
 */
class RoutesRepository {
    /** The last search made, or null before the first. */
    val query = MutableStateFlow<RouteSearchParams?>(null)

    /** The routes of [params], by departure. */
    suspend fun findRoutes(params: RouteSearchParams): List<PlannedRoute> {
        val planner = RoutePlanner()
        return planner.find(params).asFlow().map(planner::joinLegs).toList()
    }

    companion object {
        /** The one repository, shared by the route search and the optimal routes screens. */
        @JvmStatic
        val instance: RoutesRepository by lazy { RoutesRepository() }
    }
}
