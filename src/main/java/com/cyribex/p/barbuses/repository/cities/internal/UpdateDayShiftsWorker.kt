package com.cyribex.p.barbuses.repository.cities.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import appstate.AppStateHolder
import app.logging.CrashLogger
import kotlinx.coroutines.flow.first
import app.timetable.model.CityId
import app.storage.cities.TimetableService
import remote.TimetableServiceProvider
import schedules.ScheduleCacheFactoryHolder
import storage.ActiveCityStorage
import storage.ActiveCityStorageProvider
import app.coroutines.CityDayShiftsMetadata
import storage.DayShiftsMetadataStorage
import storage.DayShiftsMetadataStorageProvider

class UpdateDayShiftsWorker @JvmOverloads constructor(
    context: Context,
    workerParams: WorkerParameters,
    val timetableService: TimetableService = TimetableServiceProvider.service,
    val dayShiftsMetadataStorage: DayShiftsMetadataStorage = DayShiftsMetadataStorageProvider.storage,
    val activeCityStorage: ActiveCityStorage = ActiveCityStorageProvider.storage,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // The worker needs an active city; without one it logs and throws, failing this run.
        val cityId = activeCityStorage.activeCityId.first()?.value

        if (cityId == null) {
            CrashLogger.error("Active city id is not found!", null)

            throw IllegalStateException("Active city id is not found!")
        }

        val map = dayShiftsMetadataStorage.metadataByCity.first()
        val metadata = map[CityId(cityId)]

        // A city with no metadata counts as last checked at 0, so the weekly check always passes.
        val lastCheckTime = metadata?.lastUpdateCheckMillis ?: 0L
        val now = System.currentTimeMillis()

        // Checks for new day shifts at most once a week.
        if (now - lastCheckTime < 604_800_000L) {
            return Result.success()
        }

        val shiftsInfo = try {
            timetableService.loadShiftsInfo(cityId)
        } catch (e: Exception) {
            CrashLogger.error("Failed to load day shifts metadata for c=$cityId", e)
            // A failed metadata request fails the run instead of retrying; the next scheduled run
            // checks again.
            return Result.failure()
        }

        // A city without metadata skips both checks and always downloads the full file.
        if (metadata != null && !shiftsInfo.isUpdateAvailable) {
            return Result.success()
        }

        if (metadata != null && shiftsInfo.version <= metadata.version) {
            return Result.success()
        }

        try {
            val updatedFile = timetableService.loadCity(cityId)
            val cache = ScheduleCacheFactoryHolder.factory.forCity(cityId)
            // The file is written under the cache lock so readers never see a partial write.
            cache.runLocked { file -> file.writeBytes(updatedFile) }
        } catch (e: Exception) {
            CrashLogger.error("Failed to update day shifts for c=$cityId", e)
            // Download or write failures retry, and metadata is left unchanged, so the next
            // attempt repeats the download.
            return Result.retry()
        }

        // Metadata is stored only after the file is written, recording check time and version
        // together.
        val newMetadata = CityDayShiftsMetadata(System.currentTimeMillis(), shiftsInfo.version)
        dayShiftsMetadataStorage.update(cityId, newMetadata)

        val appState = AppStateHolder.appState

        // Schedules are refreshed before widgets so widgets read the new data.
        appState.callbacks.refreshSchedules.invoke()
        appState.callbacks.refreshWidgets.invoke()

        return Result.success()
    }
}
