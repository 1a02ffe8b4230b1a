/*
 * Reads the active city's forecast list once, merges the StopHistoryEntry by id via replaceOrAdd,
 * and dispatches it as UpdateOptionEntries.
 */
package app.weather.sync

import app.pins.UpdateOptionEntries
import app.weather.data.forCity
import app.weather.util.replaceOrAdd
import app.data.history.StopHistoryEntry
import kotlinx.coroutines.flow.first

internal class ForecastSyncJob(
    private val repository: WeatherSync,
    private val converter: StopHistoryEntry
) {
    suspend fun sync() {
        // Throws from getActiveCityName if no active city is set, so nothing is read or
        // dispatched.
        val city = repository.getActiveCityName()
        repository.store.forecastFlow
            .forCity(city)
            .first()
            .replaceOrAdd(converter) { it.id == converter.id }
            .let {
                repository.store.dispatch(
                    UpdateOptionEntries(
                        city.value,
                        it, null
                    )
                )
            }
    }
}
