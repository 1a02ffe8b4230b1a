/*
 * Reads the active city's hourly list once, merges the RouteEvent by id via replaceOrAdd, and
 * dispatches UpdateTypedEntries; WeatherSync.syncHourly launches it.
 */
package app.weather.sync

import app.pins.UpdateTypedEntries
import app.weather.data.forCity
import app.weather.util.replaceOrAdd
import app.data.history.RouteEvent
import kotlinx.coroutines.flow.first

internal class HourlySyncJob(
    private val repository: WeatherSync,
    private val converter: RouteEvent
) {
    suspend fun sync() {
        val city = repository.getActiveCityName()
        repository.store.hourlyFlow
            .forCity(city)
            .first()
            .replaceOrAdd(converter) { it.id == converter.id }
            .let {
                // Dispatches under the same city that was read at the start of sync.
                repository.store.dispatch(
                    UpdateTypedEntries(
                        city.value,
                        it, null
                    )
                )
            }
    }
}
