package com.cyribex.p.barbuses.repository.cities.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.activation.activateTimetable
import app.coroutines.CitySource
import app.coroutines.CitySourceHolder
import app.coroutines.ScheduleSource
import app.coroutines.ScheduleSourceHolder
import app.coroutines.TimetableStore
import app.coroutines.TimetableStoreHolder
import app.coroutines.TimetableUpdateCheckMetadata
import app.logging.CrashLogger
import app.schedule.ProviderFactoryHolder
import app.state.AppStateHolder
import app.storage.cities.StreamUtils
import app.storage.cities.TimetableInfo
import app.storage.cities.TimetableService
import app.time.DateTime
import app.timetable.DayRanges
import app.timetable.Flags
import app.timetable.model.CacheSettings
import app.timetable.model.CityId
import app.timetable.model.StopEntry
import java.util.Calendar
import kotlinx.coroutines.flow.first

internal class UpdateTimetableWorker @JvmOverloads constructor(
    context: Context,
    params: WorkerParameters,
    private val timetableService: TimetableService = StreamUtils.timetableServiceLazy.value,
    private val timetableStore: TimetableStore = TimetableStoreHolder.config.value,
    private val scheduleSource: ScheduleSource = ScheduleSourceHolder.config.value,
    private val citySource: CitySource = CitySourceHolder.config.value
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A missing active city throws instead of returning a result.
        val cityId = citySource.getActiveCityId().first()?.value ?: run {
            val message = "Active city id is not found!"
            CrashLogger.log(message)
            error(message)
        }

        val allMetadata = timetableStore.getMetadataFlow().first()
        val meta = allMetadata[CityId(cityId)] ?: TimetableUpdateCheckMetadata(0, 0)

        val flags = calculateFlagsActiveAndCheckRunPeriod(meta)
        if (!flags.checkRunPeriod) {
            return Result.success()
        }

        val timetableInfo: TimetableInfo = try {
            timetableService.cityTimetableInfo(cityId)
        } catch (e: Exception) {
            CrashLogger.log("Failed to get c=$cityId metadata.", e)
            return Result.retry()
        }

        // The check is recorded before any download, so a failed download still counts against the
        // period and the 20 minute throttle.
        val newMetadata = TimetableUpdateCheckMetadata(
            checksCountWithinPeriod = if (flags.isActivePeriod) {
                1
            } else {
                meta.checksCountWithinPeriod.inc()
            },
            lastUpdateCheckMillis = System.currentTimeMillis()
        )
        timetableStore.dispatch(cityId, newMetadata)

        val iterations = timetableStore.getEntriesFlow().first()[CityId(cityId)] ?: listOf()
        // When a timetable is already stored, a download happens only if the service reports fresh
        // data and a higher version than any stored entry.
        if (iterations.isNotEmpty() && !timetableInfo.freshData) {
            return Result.success()
        }

        if (iterations.isNotEmpty()) {
            val currentVersion = iterations.maxOf(StopEntry::version)
            if (timetableInfo.version <= currentVersion) return Result.success()
        }

        val nextCacheSettings = when {
            iterations.isEmpty() -> CacheSettings.A
            // A single entry gets the other settings value, so the fresh download never writes
            // over the cache currently in use.
            iterations.size == 1 -> when (iterations.first().cacheSettings) {
                CacheSettings.A -> CacheSettings.B
                CacheSettings.B -> CacheSettings.A
            }
            else -> iterations.firstOrNull { !it.externalProviderUsed }!!.cacheSettings
        }

        try {
            val dataProviderFactory = ProviderFactoryHolder.instance.value
            dataProviderFactory.createTransitCache(cityId, nextCacheSettings).runLocked { database ->
                timetableService.downloadTimetable(cityId, database)
            }
        } catch (e: Exception) {
            CrashLogger.log("Failed to update c=$cityId timetable.", e)
            return Result.failure()
        }

        val iterationState = StopEntry(
            cacheSettings = nextCacheSettings,
            externalProviderUsed = scheduleSource.hasSchedule.first()
                    || !iterations.any(StopEntry::externalProviderUsed),
            version = timetableInfo.version
        )

        timetableStore.saveStopEntry(cityId, iterationState)

        // An unmarked download is saved but not activated, and widgets are not refreshed.
        if (!iterationState.externalProviderUsed) {
            return Result.success()
        }

        activateTimetable(cityId, iterationState.cacheSettings)

        val appState = AppStateHolder.instance.value
        appState.widgets.small()
        appState.widgets.large()

        return Result.success()
    }

    private fun calculateFlagsActiveAndCheckRunPeriod(
        metadata: TimetableUpdateCheckMetadata
    ): Flags {
        // With no recorded check (zero or negative), the run always proceeds and starts a new
        // period.
        if (metadata.lastUpdateCheckMillis <= 0) {
            return Flags(isActivePeriod = true, checkRunPeriod = true)
        }

        val lastCheckDateTime = DateTime.fromCalendar(
            Calendar.getInstance().apply {
                timeInMillis = metadata.lastUpdateCheckMillis
            }
        )

        val currentMillis = System.currentTimeMillis()

        val currentDateTime = DateTime.fromCalendar(
            Calendar.getInstance().apply {
                timeInMillis = currentMillis
            }
        )

        // Comparing both day of year and year makes any check on a new calendar day start a fresh
        // period, even across a year boundary.
        if (currentDateTime.date.dayOfYear != lastCheckDateTime.date.dayOfYear
            || currentDateTime.date.year != lastCheckDateTime.date.year
        ) {
            return Flags(isActivePeriod = true, checkRunPeriod = true)
        }

        val hour = currentDateTime.time.hours
        val currentTimePeriodIndex = DayRanges.dayRanges.indexOfFirst { range ->
            hour in range
        }

        // An hour outside every range gives index -1, which keeps isActive false, so no check runs
        // until the next day.
        if (currentTimePeriodIndex < 0) {
            CrashLogger.log(IllegalStateException("Illegal currentTimePeriodIndex=$currentTimePeriodIndex! h=$hour"))
        }

        // Within the same period, checks are throttled to one per 20 minutes.
        val millisSinceLastUpdate = currentMillis - metadata.lastUpdateCheckMillis
        // The count stored after the first check of a day is 1, so dec() maps it to zero and each
        // later check must land in a day range with a higher index than the number of checks
        // already made in the same period.
        val isActive = metadata.checksCountWithinPeriod
            .dec() < currentTimePeriodIndex

        return Flags(
            isActivePeriod = false,
            checkRunPeriod = isActive && millisSinceLastUpdate >= 20 * 60 * 1000L
        )
    }

}
