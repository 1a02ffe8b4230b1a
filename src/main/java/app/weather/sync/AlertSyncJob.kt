/*
 * Reads the active city's alerts once, merges the given entry by matching id through replaceOrAdd,
 * and dispatches the list as a SetRouteItemsAction.
 */
package app.weather.sync

import app.pins.SetRouteItemsAction
import app.weather.data.forCity
import app.weather.util.replaceOrAdd
import app.data.history.FindRoutesHistoryEntry
import kotlinx.coroutines.flow.first

internal class AlertSyncJob(
    private val repository: WeatherSync,
    private val converter: FindRoutesHistoryEntry
) {
    suspend fun sync() {
        val cityName = repository.getActiveCityName()
        // first() reads one snapshot and stops collecting, so later emissions are ignored.
        repository.store.alertsFlow
            .forCity(cityName)
            .first()
            .replaceOrAdd(converter) { it.id == converter.id }
            .let {
                repository.store.dispatch(
                    SetRouteItemsAction(
                        cityName.value,
                        it, null
                    )
                )
            }
    }
}
