/*
 * Builds, for the active city and stop, a map from each transport type to its routes. It reads
 * them through a provider that the repository creates from the city id value and the stop's slot.
 */
package app.city

import app.timetable.model.CityId
import app.timetable.model.StopEntry as Stop
import app.timetable.model.RouteLabel as Route
import app.timetable.model.TransportType

private class RoutesLoader(private val repository: CityRepository) : suspend (Pair<CityId?, Stop?>) -> Result<Map<TransportType, Collection<Route>>> {
    override suspend fun invoke(state: Pair<CityId?, Stop?>): Result<Map<TransportType, Collection<Route>>> {
        val cityId = state.first
        val stop = state.second
        // A missing city or stop throws here rather than yielding a failed Result.
        if (cityId == null || stop == null) throw IllegalStateException("Active slot is not found!")
        val cache = repository.createProvider(cityId.value, stop.slot)
        // Each type's inner map is reduced to its values, so its keys are dropped.
        return Result.success(cache.getRoutesByType().mapValues { it.value.values })
    }
}
