/*
 * Loads the arrivals index for the active city and stop through a provider the repository creates
 * from the city id value and the stop slot, and wraps it in a successful Result.
 */
package app.city

import app.timetable.model.CityId
import app.timetable.model.StopEntry as Stop
import app.timetable.model.ArrivalsIndex

private class StopsLoader(private val repository: CityRepository) : suspend (Pair<CityId?, Stop?>) -> Result<ArrivalsIndex> {
    override suspend fun invoke(state: Pair<CityId?, Stop?>): Result<ArrivalsIndex> {
        val cityId = state.first
        val stop = state.second
        // Throws when either part is null, unlike the transport-types loader, which returns an
        // empty set.
        if (cityId == null || stop == null) throw IllegalStateException("Active slot is not found!")
        val cache = repository.createProvider(cityId.value, stop.slot)
        return Result.success(cache.getIndex(isUpdateCache = true))
    }
}
