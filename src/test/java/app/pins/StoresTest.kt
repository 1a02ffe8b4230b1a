/*
 * Exercises the app's preference DataStore through the classes that write it: per-city pins,
 * history entries, timetable slots, update and day-shift metadata, widget configurations, and the
 * migration of legacy update checks. Before each test the settings holder gets the Robolectric
 * application and the app store is cleared, so every test starts from empty data. Writes go
 * through suspend methods or dispatch calls, and assertions read the first value of the resulting
 * flow. The migration test builds its own store on a temporary file through withStore instead.
 */
package app.pins

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.coroutines.CityDatastore
import app.coroutines.CityDayShiftsMetadata
import app.coroutines.DefaultEntryFinder
import app.coroutines.PinnedRoute
import app.coroutines.RemoteCitySource
import app.coroutines.TimetableUpdateCheckMetadata
import app.data.history.StopHistoryEntry
import app.settings.CitySettingsHolder
import app.timetable.model.CityId
import app.timetable.model.PinRequest
import app.timetable.model.SortKey
import app.timetable.model.StopEntry
import app.timetable.model.StopRequest
import app.timetable.model.TimetableSlot
import app.timetable.model.TransportType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The DataStore stores: pins, slots, update metadata, widget configurations and the migration. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    /**
     * A fresh folder for each test, removed afterwards; only the migration test writes in it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val brest = CityId("brest")

    @Before
    fun clearData() = runBlocking<Unit> {
        // The holder receives the already-evaluated Robolectric application through lazyOf before
        // the store is cleared.
        CitySettingsHolder.instance.appContext = lazyOf(RuntimeEnvironment.getApplication())
        appDataStore().edit { it.clear() }
    }

    @Test
    fun pinsAndUnpinsRoutesAndStops() = runBlocking<Unit> {
        val store = CityDatastore()
        val route = PinnedRoute(TransportType.Bus, 3)
        store.pinRoute(brest, route)
        store.pinStop(brest, 7)
        // Pins are keyed by city; stop 7, pinned by its number, reads back as SortKey(7).
        assertEquals(mapOf(brest to setOf(route)), store.pinnedRoutes.first())
        assertEquals(mapOf(brest to setOf(SortKey(7))), store.pinnedStops.first())

        store.unpinRoute(brest, route)
        store.unpinStop(brest, 7)
        // The city keeps its entry, with an empty set.
        assertEquals(mapOf(brest to emptySet<PinnedRoute>()), store.pinnedRoutes.first())
        assertEquals(mapOf(brest to emptySet<SortKey>()), store.pinnedStops.first())
    }

    @Test
    fun pinningTwiceOrUnpinningWhatIsNotPinnedFails() = runBlocking<Unit> {
        val store = CityDatastore()
        val route = PinnedRoute(TransportType.Trolleybus, 12)
        store.pinRoute(brest, route)
        store.pinStop(brest, 7)
        // Each call is wrapped so one failure does not stop the rest; every one must throw
        // IllegalStateException, or the cast fails.
        val messages = listOf(
            runCatching { store.pinRoute(brest, route) },
            runCatching { store.unpinRoute(brest, PinnedRoute(TransportType.Bus, 12)) },
            runCatching { store.pinStop(brest, 7) },
            runCatching { store.unpinStop(brest, 8) },
        ).map { (it.exceptionOrNull() as IllegalStateException).message }
        // The stop messages differ in form: a duplicate pin prints the bare 7, while a missing
        // unpin prints StopId(id=8).
        assertEquals(
            listOf(
                "Route=PinnedRoute(transportType=Trolleybus, routeId=RouteId(id=12)) already pinned!",
                "Route=PinnedRoute(transportType=Bus, routeId=RouteId(id=12)) wasn't pinned!",
                "Stop=7 already pinned!",
                "Stop=StopId(id=8) wasn't pinned!",
            ),
            messages,
        )
        // A failed edit writes nothing.
        assertEquals(mapOf(brest to setOf(route)), store.pinnedRoutes.first())
    }

    @Test
    fun aRemovedCityLosesItsPinsAndHistory() = runBlocking<Unit> {
        // Both cities get the same pins and history, so only brest's removal can tell them apart.
        val pins = CityDatastore()
        val history = WeatherDataStorage()
        val minsk = CityId("minsk")
        for (city in listOf(brest, minsk)) {
            pins.pinRoute(city, PinnedRoute(TransportType.Bus, 1))
            pins.pinStop(city, 2)
            history.dispatch(UpdateKeyedEntries(city.value, arrayListOf("q"), null))
            history.dispatch(UpdateOptionEntries(city.value, arrayListOf(StopHistoryEntry(2)), null))
        }
        // Three dispatches for brest, two on the pin store and one on history; afterwards each of
        // the four flows keeps only minsk.
        pins.dispatch(UnpinRouteAction("brest", null))
        pins.dispatch(RemoveRouteAction("brest", null))
        history.dispatch(UpdateRouteMapsAction("brest", null))
        assertEquals(setOf(minsk), pins.pinnedRoutes.first().keys)
        assertEquals(setOf(minsk), pins.pinnedStops.first().keys)
        assertEquals(setOf(minsk), history.searchFlow.first().keys)
        assertEquals(setOf(minsk), history.forecastFlow.first().keys)
    }

    @Test
    fun anUpsertedSlotKeepsOneActiveSlot() = runBlocking<Unit> {
        val source = RemoteCitySource()
        source.appendSlot("brest", StopEntry(TimetableSlot.A, true, 1))
        // Appending B as active turns A inactive, so each city keeps one active slot.
        source.appendSlot("brest", StopEntry(TimetableSlot.B, true, 2))
        assertEquals(
            listOf(StopEntry(TimetableSlot.A, false, 1), StopEntry(TimetableSlot.B, true, 2)),
            source.scheduledCitiesFlow.first()[brest],
        )

        // The same slot is replaced in place; an inactive one leaves the active slot alone.
        source.appendSlot("brest", StopEntry(TimetableSlot.A, false, 3))
        val slots = source.scheduledCitiesFlow.first()
        assertEquals(listOf(StopEntry(TimetableSlot.A, false, 3), StopEntry(TimetableSlot.B, true, 2)), slots[brest])
        // findDefault picks B, the active slot; a city with no entries gives null.
        assertEquals(TimetableSlot.B, DefaultEntryFinder.findDefault("brest", slots)!!.slot)
        assertNull(DefaultEntryFinder.findDefault("baranavicy", slots))
    }

    @Test
    fun updateCheckDayShiftAndVersionMetadataRoundTrip() = runBlocking<Unit> {
        val source = RemoteCitySource()
        // Update check, day shifts and bytes-file time are written separately, and each flow below
        // returns only its own value.
        source.updateCheckTimeAppended("brest", TimetableUpdateCheckMetadata(1_700_000_000_000, 2))
        source.dispatch(ValuePreferenceWriter("brest", CityDayShiftsMetadata(1_700_000_000_000, 42), null))
        source.storeBytesFile("brest", 1_600_000_000_000)
        // The bytes-file time comes back through slotRecords as a plain Long per city.
        assertEquals(mapOf(brest to 1_600_000_000_000), source.slotRecords.first())
        assertEquals(mapOf(brest to TimetableUpdateCheckMetadata(1_700_000_000_000, 2)), source.getMetadataFlow().first())
        assertEquals(mapOf(brest to CityDayShiftsMetadata(1_700_000_000_000, 42)), source.dayShiftsFlow.first())
    }

    @Test
    fun removingACityDropsItsSlotsAndMetadataOnce() = runBlocking<Unit> {
        val source = RemoteCitySource()
        source.appendSlot("brest", StopEntry(TimetableSlot.A, true, 1))
        source.updateCheckTimeAppended("brest", TimetableUpdateCheckMetadata(5, 1))
        source.dispatch(ValuePreferenceWriter("brest", CityDayShiftsMetadata(5, 6), null))

        // One removal clears the city's slots, update-check metadata and day-shift metadata.
        source.dispatch(SlotRemover("brest", null))
        assertEquals(emptyMap<CityId, Any>(), source.scheduledCitiesFlow.first())
        assertEquals(emptyMap<CityId, Any>(), source.getMetadataFlow().first())
        assertEquals(emptyMap<CityId, Any>(), source.dayShiftsFlow.first())
        val again = runCatching { source.dispatch(SlotRemover("brest", null)) }.exceptionOrNull()
        // A second removal finds nothing and throws, with both counts at 0.
        assertEquals("Failed to remove slots. All=0, res=0", again!!.message)
    }

    @Test
    fun widgetConfigsArePutRemovedAndRemapped() = runBlocking<Unit> {
        val pins = PinDao()
        // Entries are keyed by widget id: 1 and 2 are stored, 1 is removed, then 2 is renamed to
        // 5.
        pins.dispatch(PutEntry(1, PinRequest("brest", TransportType.Bus, 3, 7), null))
        pins.dispatch(PutEntry(2, PinRequest("brest", TransportType.RouteTaxi, 4, 8), null))
        pins.dispatch(RemoveEntries(intArrayOf(1), null))
        pins.dispatch(RemapEntries(intArrayOf(2), intArrayOf(5), null))
        val stored = pins.pinRequests.first()
        assertEquals(setOf(5), stored.keys)
        // The listed fields read back as given, with 4 and 8 held as Shorts.
        assertEquals(listOf("brest", TransportType.RouteTaxi, 4.toShort(), 8.toShort()), stored.getValue(5).let { listOf(it.cityId, it.stops, it.routeId, it.stopId) })
        // Remapping an id that is not stored fails and changes nothing.
        assertThrows(NoSuchElementException::class.java) { runBlocking { pins.dispatch(RemapEntries(intArrayOf(9), intArrayOf(1), null)) } }
        assertEquals(setOf(5), pins.pinRequests.first().keys)

        val boards = StopDao()
        boards.dispatch(PutOptionEntry(1, StopRequest("brest", 7), null))
        boards.dispatch(RemapOptionEntries(intArrayOf(1), intArrayOf(6), null))
        // Removing id 2, which this store never held, completes without error.
        boards.dispatch(RemoveOptionEntries(intArrayOf(2), null))
        // After the remap, the request sits under 6 and still carries stop 7.
        assertEquals(7.toShort(), boards.stopRequests.first().getValue(6).stopId)
    }

    @Test
    fun legacyUpdateChecksAreConvertedOnce() = runBlocking<Unit> {
        val file = File(folder.root, "legacy.preferences_pb")
        // The legacy form is a JSON map from city to a Long time, here brest to 1700.
        val legacy = Json.encodeToString(MapSerializer(CityId.serializer(), Long.serializer()), mapOf(brest to 1700L))
        // Written with no migrations, so the raw legacy string stays under UPDATE_CHECKS.
        withStore(file, migrate = false) { store -> store.edit { it[SlotStorageKeys.UPDATE_CHECKS] = legacy } }

        repeat(2) {
            // Opened twice: the second opening finds version 2 and leaves the data as it is.
            withStore(file, migrate = true) { store ->
                assertEquals(mapOf(brest to TimetableUpdateCheckMetadata(1700, 1)), store.read<Any>(5).first())
                // After either opening the version key reads 2, and the converted entry above
                // pairs the old time 1700 with 1.
                assertEquals(2, store.data.first()[SlotStorageKeys.MIGRATION_VERSION])
            }
        }
    }

    /**
     * Opens a store on the file in its own IO scope and runs block. It then cancels the job and
     * joins it, so this store ends before the next opening of the same file, which DataStore
     * refuses while another store on that file is active.
     */
    private suspend fun withStore(
        file: File,
        migrate: Boolean,
        block: suspend (androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>) -> Unit,
    ) {
        val job = Job()
        val store = PreferenceDataStoreFactory.create(
            migrations = if (migrate) appMigrations() else emptyList(),
            scope = CoroutineScope(Dispatchers.IO + job),
        ) { file }
        block(store)
        job.cancelAndJoin()
    }
}
