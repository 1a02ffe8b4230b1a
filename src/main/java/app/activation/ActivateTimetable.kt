/*
 * The config's source is read once, and the first emission of its scheduled cities is searched for
 * the slot. The new active entry keeps that slot's data version and is given to appendSlot first,
 * then to saveRoute.
 */
package app.activation

import app.coroutines.ConfigHolder18
import app.coroutines.RemoteCitySource
import app.timetable.model.CityId
import app.timetable.model.StopEntry
import app.timetable.model.TimetableSlot
import app.timetable.saveRoute
import kotlinx.coroutines.flow.first

/**
 * Puts the city's timetable in [slot] in use, as UpdateTimetableWorker does after a download: the
 * slot becomes the active one and its data version the city's.
 */
internal suspend fun activateTimetable(cityId: String, slot: TimetableSlot) {
    val source = ConfigHolder18.config.value.value as RemoteCitySource
    // A missing city and a missing slot both end in error, which throws IllegalStateException.
    val entry = source.scheduledCitiesFlow.first()[CityId(cityId)]?.firstOrNull { it.slot == slot }
        ?: error("Slot is not found!")
    val active = StopEntry(slot, true, entry.dataVersionMillis)
    source.appendSlot(cityId, active)
    saveRoute(cityId, active)
}
