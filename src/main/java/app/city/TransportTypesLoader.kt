/*
 * Finds which transport types the active city and stop offer, reading them through a provider that
 * the repository creates from the city id value and the stop slot.
 */
package app.city

import app.timetable.model.CityId
import app.timetable.model.StopEntry as Stop
import app.timetable.model.TransportType

private class TransportTypesLoader(private val repository: CityRepository) : suspend (Pair<CityId?, Stop?>) -> Result<Set<TransportType>> {
    override suspend fun invoke(state: Pair<CityId?, Stop?>): Result<Set<TransportType>> {
        val cityId = state.first
        val stop = state.second
        // Without a city or stop this succeeds with an empty set instead of throwing as the other
        // two loaders do.
        if (cityId == null || stop == null) return Result.success(setOf())
        val cache = repository.createProvider(cityId.value, stop.slot)
        return Result.success(cache.getTransportTypes(isUpdateCache = true))
    }
}
