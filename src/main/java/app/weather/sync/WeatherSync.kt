/*
 * Holds the coroutine scope, data store and settings taken from their holders, and starts sync
 * jobs: each sync call builds a job for one entry and launches it in that scope without waiting.
 */
package app.weather.sync

import app.pins.WeatherDataStorage
import app.timetable.model.CityId
import app.weather.data.CityStorageHolder
import app.coroutines.CityDatastore
import app.weather.data.WeatherSettingsHolder
import app.weather.di.CityComponentHolder
import app.data.history.FindRoutesHistoryEntry
import app.data.history.RouteEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WeatherSync {
    @JvmField
    val scope: CoroutineScope = CityComponentHolder.scope.value
    @JvmField
    internal val store: WeatherDataStorage = CityStorageHolder.storage.value
    @JvmField
    val settings: CityDatastore = WeatherSettingsHolder.settings.value

    /**
     * Suspends for the first settings value; a null city makes error() throw
     * IllegalStateException, which surfaces inside the launched job.
     */
    internal suspend fun getActiveCityName(): CityId =
        settings.activeCity.first() ?: error("Active city is not found!")

    /**
     * Returns at once; failures go to the scope's exception handling.
     */
    fun syncHourly(hourly: RouteEvent) {
        // a sync job
        val job = HourlySyncJob(repository = this, converter = hourly)

        // launch
        scope.launch { job.sync() }
    }

    fun syncAlerts(alerts: FindRoutesHistoryEntry) {
        // a sync job
        val job = AlertSyncJob(repository = this, converter = alerts)

        // launch
        scope.launch { job.sync() }
    }
}
