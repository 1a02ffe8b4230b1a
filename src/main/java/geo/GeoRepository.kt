/*
 * Combines Walking's stop search around a point with the active city's routes, giving one stop row
 * per stop found, in the order Walking returns them.
 */
package geo

import app.arrivals.StopUiState
import app.city.CityRepositoryHolder
import app.timetable.model.SortKey
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import mapping.StopMapper
import routing.Walking

/**
 * The active city's stops near a place, as the stop lists show them (their names, where their
 * routes go and the routes' numbers), the nearest first: those within walking distance
 * (routing.Walking, 350 m).
 */
class GeoRepository {
    suspend fun nearbyStops(latitude: Double, longitude: Double): List<StopUiState> {
        val city = CityRepositoryHolder.instance.value
        // Suspends until the city's routes state is non-null, so a city that has not loaded yet
        // delays the result.
        val routes = city.routesState.filterNotNull().first()
        return Walking(city).findStopsNear(latitude, longitude).map { (stop, _) ->
            StopMapper.map(stop, routes) { id, name, towards, numbers ->
                StopUiState(id as SortKey, name as String, towards as String, numbers as Map<*, *>, false)
            } as StopUiState
        }
    }
}
