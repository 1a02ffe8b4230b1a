/*
 * Checks whether the active city's timetable has a newer version on the server and, if so,
 * downloads it into a spare cache slot and switches to it. doWork first decides from stored check
 * metadata whether a check may run now, records the check time and compares versions. It then
 * picks a slot, downloads into it, appends the new slot entry, activates it and refreshes the
 * route and board views. Both the check metadata and the slot entries live in the timetable store,
 * keyed by city id, and are read and written on each run.
 */
package com.cyribex.p.barbuses.repository.cities.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.activation.activateTimetable
import app.coroutines.CityDatastore as CitySource
import app.coroutines.ConfigHolder20
import app.pins.ScheduleSourceImpl as ScheduleSource
import app.coroutines.ConfigHolder19
import app.coroutines.RemoteCitySource as TimetableStore
import app.coroutines.ConfigHolder18
import app.coroutines.TimetableUpdateCheckMetadata
import app.logging.CrashLogger
import app.providers.ProviderFactoryHolder
import app.providers.ProviderFactory
import app.state.AppStateHolder
import app.storage.cities.TimetableServiceModule
import app.storage.cities.TimetableInfo
import app.storage.cities.TimetableService
import app.time.DateTimeCompanion as DateTime
import app.timetable.DayRanges
import app.timetable.Flags
import app.timetable.model.TimetableSlot
import app.timetable.model.CityId
import app.timetable.model.StopEntry
import java.util.Calendar
import kotlinx.coroutines.flow.first

internal class UpdateTimetableWorker @JvmOverloads constructor(
    context: Context,
    params: WorkerParameters,
    val timetableService: TimetableService = TimetableServiceModule.service.value,
    private val timetableStore: TimetableStore = ConfigHolder18.config.value.value as TimetableStore,
    private val scheduleSource: ScheduleSource = ConfigHolder19.config.value.value as ScheduleSource,
    private val citySource: CitySource = ConfigHolder20.config.value.value as CitySource
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // With no active city the worker logs and then throws via error() rather than returning a
        // Result.
        val cityId = citySource.activeCity.first()?.value ?: run {
            val message = "Active city id is not found!"
            CrashLogger.log(message, null)
            error(message)
        }

        val allMetadata = timetableStore.getMetadataFlow().first()
        // Missing metadata defaults to (0, 0), which the throttle check treats as a first check.
        val meta = allMetadata[CityId(cityId)] ?: TimetableUpdateCheckMetadata(0, 0)

        val flags = calculateFlagsActiveAndCheckRunPeriod(meta)
        if (!flags.active) {
            return Result.success()
        }

        // A failure fetching server info asks WorkManager to retry later.
        val timetableInfo: TimetableInfo = try {
            timetableService.cityTimetableInfo(cityId)
        } catch (e: Exception) {
            CrashLogger.log("Failed to get c=$cityId metadata.", e)
            return Result.retry()
        }

        // This is saved before the download, so a failed download still counts as a check. The
        // counter restarts at 1 when flags.enabled is set and otherwise grows by one.
        val newMetadata = TimetableUpdateCheckMetadata(
            System.currentTimeMillis(),
            if (flags.enabled) {
                1
            } else {
                meta.checksCountWithinPeriod.inc()
            },
        )
        timetableStore.updateCheckTimeAppended(cityId, newMetadata)

        val iterations = timetableStore.scheduledCitiesFlow.first()[CityId(cityId)] ?: listOf()
        // With cached data present, a server answer that is not marked fresh ends the run.
        if (iterations.isNotEmpty() && !timetableInfo.freshData) {
            return Result.success()
        }

        if (iterations.isNotEmpty()) {
            // The newest cached version is compared: with cached 1000, a server version of 1000
            // stops the run and 1500 continues.
            val currentVersion = iterations.maxOf(StopEntry::dataVersionMillis)
            if (timetableInfo.version <= currentVersion) return Result.success()
        }

        val nextSlot = when {
            iterations.isEmpty() -> TimetableSlot.A
            // A single entry gets the other slot, so the fresh download never writes
            // over the cache currently in use.
            iterations.size == 1 -> when (iterations.first().slot) {
                TimetableSlot.A -> TimetableSlot.B
                TimetableSlot.B -> TimetableSlot.A
            }
            else -> iterations.firstOrNull { !it.isActive }!!.slot
        }

        try {
            val dataProviderFactory = ProviderFactoryHolder.HOLDER.value.value as ProviderFactory
            dataProviderFactory.createTransitCache(cityId, nextSlot).runLocked { database ->
                timetableService.downloadTimetable(cityId, database)
            }
        } catch (e: Exception) {
            CrashLogger.log("Failed to update c=$cityId timetable.", e)
            // A download error ends the run as a failure, not a retry.
            return Result.failure()
        }

        // The new entry is active when a schedule exists or no current entry is active, so a first
        // download becomes active at once.
        val iterationState = StopEntry(
            nextSlot,
            scheduleSource.hasSchedule.first()
                    || !iterations.any(StopEntry::isActive),
            timetableInfo.version
        )

        timetableStore.appendSlot(cityId, iterationState)

        // An inactive entry is only stored, and no slot switch happens.
        if (!iterationState.isActive) {
            return Result.success()
        }

        activateTimetable(cityId, iterationState.slot)

        // After activation, the route-stop and board update callbacks are run.
        val appState = AppStateHolder.appState.value
        appState.routeStopUpdateAction.invoke()
        appState.stopTimetableBoardUpdateAction.invoke()

        return Result.success()
    }

    /**
     * Returns both flags true on the first check, or when the last check fell on another calendar
     * day in local time. Otherwise the first flag is false, and the second is true only if the
     * period allowance and the 20-minute gap both hold.
     */
    private fun calculateFlagsActiveAndCheckRunPeriod(
        metadata: TimetableUpdateCheckMetadata
    ): Flags {
        if (metadata.lastUpdateCheckMillis <= 0) {
            return Flags(true, true)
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

        if (currentDateTime.date.dayOfYear != lastCheckDateTime.date.dayOfYear
            || currentDateTime.date.year != lastCheckDateTime.date.year
        ) {
            return Flags(true, true)
        }

        val hour = currentDateTime.time.hours
        val currentTimePeriodIndex = DayRanges.dayRanges.indexOfFirst { range ->
            hour in range
        }

        if (currentTimePeriodIndex < 0) {
            CrashLogger.record(IllegalStateException("Illegal currentTimePeriodIndex=$currentTimePeriodIndex! h=$hour"))
        }

        // Within the same period, checks are throttled to one per 20 minutes.
        val millisSinceLastUpdate = currentMillis - metadata.lastUpdateCheckMillis
        // The allowance grows with the period index. With index 3, counts 1 to 3 pass (0, 1 and 2
        // are below 3), while a count of 4 fails (3 < 3 is false). An index of -1, from an hour
        // outside every range, blocks any count of 0 or more.
        val isActive = metadata.checksCountWithinPeriod
            .dec() < currentTimePeriodIndex

        return Flags(
            false,
            isActive && millisSinceLastUpdate >= 20 * 60 * 1000L
        )
    }

}
