/*
 * Tracks the active city's timetable for the home screen: a flag for a running update job, the
 * active city's id and version, and whether that version is newer than the last one recorded as
 * seen. The seen version is stored per city in the schedule source; it is written when a city is
 * first observed and again by markUpdateSeen.
 */
package V3

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.pins.ScheduleSourceImpl
import app.settings3.AppConfig
import app.timetable.CityRepository
import bridge.FlowBridge
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The active city's timetable as the home screen reads it (MainViewModel's timetableRepository,
 * a minified name that no file holds): whether a timetable update is running ([e], the unique work
 * "ut" that UpdateTimetableWorker runs under), the version in use, and the timetable-updated
 * notice's bookkeeping: [updated] while the version in use is newer than the one the user was
 * last told of ([markUpdateSeen]); the first version seen counts as told.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class w_2 {
    /**
     * The config value must be a CityRepository, or construction throws ClassCastException.
     */
    private val cities = AppConfig.config.value.value as CityRepository
    private val settings = ScheduleSourceImpl()

    /**
     * True while any work under the unique name "ut" is running; an empty work list yields false.
     */
    @JvmField
    val e: s8.O = FlowBridge(
        WorkManager.getInstance(cities.context).getWorkInfosForUniqueWorkFlow("ut").map { works -> works.any { it.state == WorkInfo.State.RUNNING } },
    )

    /** The active city's id and the data version of its timetable in use; null without one. */
    val activeVersion: Flow<Pair<String, Long>?> =
        combine(cities.localSource.activeCity, cities.remoteSource.scheduledCitiesFlow) { city, slots ->
            city?.let { slots[it]?.firstOrNull { slot -> slot.isActive }?.let { slot -> it.value to slot.dataVersionMillis } }
        }

    /**
     * flatMapLatest drops the previous city's seen-version stream whenever the active city or its
     * version changes.
     */
    val updated: Flow<Boolean> = activeVersion.flatMapLatest { active ->
        if (active == null) return@flatMapLatest flowOf(false)
        settings.seenTimetableVersion(active.first).map { seen ->
            if (seen == null) settings.saveSeenTimetableVersion(active.first, active.second)
            seen != null && seen < active.second
        }
    }.distinctUntilChanged()

    /** Marks the timetable in use as the one the user was told of. */
    suspend fun markUpdateSeen() {
        // Does nothing when there is no active city; only the first value of the combined flow is
        // used.
        activeVersion.first()?.let { (city, version) -> settings.saveSeenTimetableVersion(city, version) }
    }
}
