/*
 * Keeps per-city timetable bookkeeping in the app's DataStore. Its flows read the downloaded
 * slots, update checks, day shifts and data versions keyed by city id, plus one global city-list
 * size. Writes for a city go through dispatch with an edit action carrying the city id string.
 * Only the city-list size is written by a direct edit. Each flow is picked by the number passed to
 * read.
 */
package app.coroutines

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.pins.ListEntryUpserter
import app.pins.LongPreferenceWriter
import app.pins.SlotSaver
import app.pins.SlotStorageKeys
import app.pins.appDataStore
import app.pins.dispatch
import app.pins.read
import app.timetable.model.CityId
import app.timetable.model.StopEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The bookkeeping of the downloaded timetables, kept in the app's DataStore: the slots of each
 * city, its update checks, day shifts and data version, and the size of the city list.
 */
class RemoteCitySource {
    /**
     * Each instance takes its store from appDataStore(), and its flows and writes use that store.
     */
    private val dataStore = appDataStore()

    /** The downloaded slots of each city. */
    val scheduledCitiesFlow: Flow<Map<CityId, List<StopEntry>>> = dataStore.read(4)

    /** The day-shifts check and version of each city. */
    val dayShiftsFlow: Flow<Map<CityId, CityDayShiftsMetadata>> = dataStore.read(6)

    /** The size of the city list at the last refresh, null before the first one. */
    val cityShiftsFlow: Flow<Long?> = dataStore.read(7)

    /** The data version of each city's timetable. */
    val slotRecords: Flow<Map<CityId, Long>> = dataStore.read(15)

    /** The timetable update checks of each city. */
    fun getMetadataFlow(): Flow<Map<CityId, TimetableUpdateCheckMetadata>> = dataStore.read(5)

    /** Records the data version of the city's timetable. */
    suspend fun storeBytesFile(cityId: String, dataVersionMillis: Long) =
        dispatch(LongPreferenceWriter(cityId, dataVersionMillis, null))

    /** Adds the slot, or replaces the one of the same name; an active slot makes the others inactive. */
    suspend fun appendSlot(cityId: String, slot: StopEntry) = dispatch(ListEntryUpserter(cityId, slot, null))

    /** Records the city's latest timetable update check. */
    suspend fun updateCheckTimeAppended(cityId: String, updateCheckMetadata: TimetableUpdateCheckMetadata) =
        dispatch(SlotSaver(cityId, updateCheckMetadata, null))

    /** Records the size of the city list. */
    suspend fun storeSofiaCitiesCount(totalSize: Long) {
        // Overwrites the earlier size in one edit, so only the latest count is kept; for example,
        // writing 12 and then 15 leaves 15.
        dataStore.edit { it[SlotStorageKeys.citiesSize] = totalSize }
    }

    /** Runs an app.pins edit action (for instance ValuePreferenceWriter, SlotRemover). */
    suspend fun dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) = dataStore.dispatch(action)
}
