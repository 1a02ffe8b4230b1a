package app.weather.sync

import app.pins.WidgetRouteListReceivedAction
import app.weather.data.forCity
import app.weather.util.replaceOrAdd
import app.widgets.AlertEvent
import kotlinx.coroutines.flow.first

/**
 * Merges one alert into the active city's alert list by id, replacing a match or appending, then
 * dispatches the list.
 */
internal class AlertSyncJob(
    private val repository: WeatherSync,
    private val converter: AlertEvent
) {
    suspend fun sync() {
        val cityName = repository.getActiveCityName()
        // Reads a single snapshot of the alert list.
        repository.store.alertsFlow
            .forCity(cityName)
            .first()
            .replaceOrAdd(converter) { it.id == converter.id }
            .let {
                repository.store.dispatch(
                    WidgetRouteListReceivedAction(
                        cityName = cityName,
                        route = it
                    )
                )
            }
    }
}
