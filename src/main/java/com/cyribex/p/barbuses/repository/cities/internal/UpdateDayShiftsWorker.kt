/*
 * A WorkManager job that refreshes the active city's day-shifts data. It skips the run if that
 * city was checked less than a week ago. Otherwise it asks the timetable service for shifts info.
 * When nothing newer exists it only records the check time. When there is an update, it downloads
 * the city file and writes it into the city's schedule cache under that cache's lock. It then
 * stores the new metadata and calls both widget update actions. Dependencies default to shared
 * holders but can be passed in.
 */
package com.cyribex.p.barbuses.repository.cities.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.state.AppStateHolder
import app.logging.CrashLogger
import kotlinx.coroutines.flow.first
import app.timetable.model.CityId
import app.storage.cities.TimetableService
import app.storage.cities.TimetableServiceModule
import typeface.ScheduleCacheHolder
import app.coroutines.CityDatastore as ActiveCityStorage
import app.coroutines.ConfigHolder20
import app.coroutines.CityDayShiftsMetadata
import app.coroutines.RemoteCitySource as DayShiftsMetadataStorage
import app.coroutines.ConfigHolder18
import app.pins.ValuePreferenceWriter
import app.providers.ProviderRegistry

class UpdateDayShiftsWorker @JvmOverloads constructor(
    context: Context,
    workerParams: WorkerParameters,
    val timetableService: TimetableService = TimetableServiceModule.service.value,
    val dayShiftsMetadataStorage: DayShiftsMetadataStorage = ConfigHolder18.config.value.value as DayShiftsMetadataStorage,
    val activeCityStorage: ActiveCityStorage = ConfigHolder20.config.value.value as ActiveCityStorage,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val cityId = activeCityStorage.activeCity.first()?.value

        if (cityId == null) {
            CrashLogger.error("Active city id is not found!", null)

            throw IllegalStateException("Active city id is not found!")
        }

        val map = dayShiftsMetadataStorage.dayShiftsFlow.first()
        val metadata = map[CityId(cityId)]

        // With no metadata, the last check counts as time 0, so a city's first run never skips.
        // The limit of 604_800_000 ms is 7 × 24 × 3600 × 1000, one week.
        val lastCheckTime = metadata?.lastUpdateCheckMillis ?: 0L
        val now = System.currentTimeMillis()

        // Checks for new day shifts at most once a week.
        if (now - lastCheckTime < 604_800_000L) {
            return Result.success()
        }

        // A failed shifts lookup ends the run with failure, whereas a failed download below asks
        // for a retry.
        val shiftsInfo = try {
            timetableService.loadShiftsInfo(cityId)
        } catch (e: Exception) {
            CrashLogger.error("Failed to load day shifts metadata for c=$cityId", e)
            return Result.failure()
        }

        if (metadata != null && !shiftsInfo.isUpdateAvailable) {
            recordCheck(cityId, metadata)
            return Result.success()
        }

        // Example: a stored version of 1000 and an offered version of 1000 mean nothing new, so
        // only the check time is refreshed.
        if (metadata != null && shiftsInfo.version <= metadata.dataVersionMillis) {
            recordCheck(cityId, metadata)
            return Result.success()
        }

        try {
            val updatedFile = timetableService.loadCity(cityId)
            val cache = (ScheduleCacheHolder.CACHE.value.value as ProviderRegistry).scheduleFor(cityId)
            cache.runLocked { file -> file.writeBytes(updatedFile) }
        } catch (e: Exception) {
            CrashLogger.error("Failed to update day shifts for c=$cityId", e)
            return Result.retry()
        }

        // Written only after the cache write succeeds, so a retried run still sees the old version
        // and check time.
        val newMetadata = CityDayShiftsMetadata(System.currentTimeMillis(), shiftsInfo.version)
        dayShiftsMetadataStorage.dispatch(ValuePreferenceWriter(cityId, newMetadata, null))

        val appState = AppStateHolder.appState.value

        appState.routeStopUpdateAction.invoke()
        appState.stopTimetableBoardUpdateAction.invoke()

        return Result.success()
    }

    /** A check that finds nothing newer is recorded too, so the next one waits a week. */
    private suspend fun recordCheck(cityId: String, metadata: CityDayShiftsMetadata) {
        val checked = CityDayShiftsMetadata(System.currentTimeMillis(), metadata.dataVersionMillis)
        dayShiftsMetadataStorage.dispatch(ValuePreferenceWriter(cityId, checked, null))
    }
}
