/*
 * Checks CityRepository, taken from AppConfig after TestServices.start, across the city list, city
 * selection and download, timetable slots, and the metadata kept about them. A city's timetable
 * lives in slot A or B. remoteSource keeps each city's slot entries, the version recorded per
 * city, update-check metadata and day-shift versions; localSource holds the pinned stops. Day
 * shifts are read back through the ProviderRegistry held by ScheduleCacheHolder. The scope from
 * TestServices.start is cancelled after each test.
 */
package app.timetable

import app.coroutines.CityDayShiftsMetadata
import app.coroutines.RemoteCitySource
import app.di.TestServices
import app.providers.ProviderRegistry
import app.schedule.SampleData
import app.settings3.AppConfig
import app.timetable.model.CityId
import app.timetable.model.LocalizedName
import app.timetable.model.StopEntry
import app.timetable.model.TimetableSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import typeface.ScheduleCacheHolder

/** The cities, the selected city and its timetable slots (app/timetable/CityRepository). */
@RunWith(RobolectricTestRunner::class)
class CityRepositoryTest {
    private val brest = CityId("brest")
    private lateinit var scope: CoroutineScope
    private lateinit var repository: CityRepository

    @Before
    fun setUp() {
        scope = TestServices.start()
        // The repository is the one the app config holds, so it shares its sources with the
        // services started just above.
        repository = AppConfig.config.value.value as CityRepository
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun selectingACityDownloadsItIntoSlotAAndMakesItActive() = runBlocking {
        // The city list comes from the sample data, with the ids in this order.
        assertEquals(listOf("brest", "baranavicy"), repository.fetchAvailableCities().map { it.primary })
        // Taken before the selection so the recorded check time can be bounded from below.
        val started = System.currentTimeMillis()
        repository.selectCity("brest")
        repository.loadDayShifts("brest")

        // A freshly downloaded city gets slot A, marked true as the active entry, with the
        // timetable's version.
        val slotA = StopEntry(TimetableSlot.A, true, 1735689600000)
        assertEquals(mapOf(brest to listOf(slotA)), repository.remoteSource.scheduledCitiesFlow.first())
        assertEquals(mapOf(brest to 1735689600000), repository.remoteSource.slotRecords.first())
        // The bytes stored in slot A equal the sample timetable.
        assertArrayEquals(SampleData.bytes("brest/timetable"), TestServices.timetable(TimetableSlot.A).getBytes())
        // The check is recorded at its time, as the first of its period.
        val check = repository.remoteSource.getMetadataFlow().first().getValue(brest)
        assertTrue(check.lastUpdateCheckMillis >= started)
        assertEquals(1, check.checksCountWithinPeriod)
        // The day shifts came along, with their version.
        val shifts = (ScheduleCacheHolder.CACHE.value.value as ProviderRegistry).scheduleFor("brest")
        assertArrayEquals(SampleData.bytes("brest/shifts"), shifts.getBytes())
        // The day shifts carry their own version, separate from the timetable's.
        assertEquals(1735776000000, repository.remoteSource.dayShiftsFlow.first().getValue(brest).dataVersionMillis)

        assertEquals(LocalizedName("brest", "Брест"), repository.getActiveCity())
        assertEquals(TimetableSlot.A, repository.getActiveSlot("brest"))
        // activeSlot pairs the city with its active slot entry.
        assertEquals(brest to slotA, repository.activeSlot.first())
    }

    @Test
    fun aCityWithAnActiveSlotIsNotDownloadedAgain() = runBlocking {
        val remote: RemoteCitySource = repository.remoteSource
        // An active slot B is already present, so loadDayShifts leaves the slot list as it is.
        remote.appendSlot("brest", StopEntry(TimetableSlot.B, true, 5))
        repository.loadDayShifts("brest")
        assertEquals(listOf(StopEntry(TimetableSlot.B, true, 5)), remote.scheduledCitiesFlow.first()[brest])
        // dayShiftsFlow stays empty, so the day shifts weren't downloaded either.
        assertEquals(emptyMap<CityId, CityDayShiftsMetadata>(), remote.dayShiftsFlow.first())
    }

    @Test
    fun theCityListIsKeptWhileItsSizeIsUnchanged() = runBlocking {
        // After a refresh, cityShiftsFlow holds the list file's length.
        repository.refreshCityCache()
        val list = CityRepository.cityListService().getFile()
        assertEquals(list.length(), repository.remoteSource.cityShiftsFlow.first())
        // The file is emptied locally, but the stored size still matches the list's size. The
        // second refresh therefore leaves the file at zero bytes.
        list.writeBytes(ByteArray(0))
        repository.refreshCityCache()
        assertEquals(0, list.length())
    }

    @Test
    fun activatingASlotMakesItTheOneInUse() = runBlocking {
        repository.fetchAvailableCities()
        repository.selectCity("brest")
        // Before loadDayShifts brest has no slot, so activating A fails with Slot is not found.
        assertEquals("Slot is not found!", assertThrows(IllegalStateException::class.java) { runBlocking { repository.activateSlot(TimetableSlot.A) } }.message)
        repository.loadDayShifts("brest")
        // Slot B is added inactive with NEXT_VERSION, beside the active A that loadDayShifts made.
        repository.remoteSource.appendSlot("brest", StopEntry(TimetableSlot.B, false, TestServices.NEXT_VERSION))

        repository.activateSlot(TimetableSlot.B)
        assertEquals(TimetableSlot.B, repository.getActiveSlot("brest"))
        assertEquals(2, TestServices.widgetRefreshes)
        // In the background, the version in use is recorded.
        repeat(100) { if (repository.remoteSource.slotRecords.first()[brest] != TestServices.NEXT_VERSION) Thread.sleep(20) }
        assertEquals(TestServices.NEXT_VERSION, repository.remoteSource.slotRecords.first()[brest])
        // Activating the active slot again changes nothing.
        repository.activateSlot(TimetableSlot.B)
        // The refresh count stays at 2, so activating the already active B triggers no widget
        // refresh.
        assertEquals(2, TestServices.widgetRefreshes)
    }

    @Test
    fun aCityNoLongerListedIsForgotten() = runBlocking {
        repository.fetchAvailableCities()
        val remote = repository.remoteSource
        for (id in listOf("brest", "minsk")) {
            // Both brest and minsk get slot A and pinned stop 7, though only brest is in the
            // fetched list.
            remote.appendSlot(id, StopEntry(TimetableSlot.A, true, 1))
            repository.localSource.pinStop(CityId(id), 7)
        }
        // The minsk shifts file is taken before the sync so its deletion can be checked
        // afterwards.
        val minskShifts = (ScheduleCacheHolder.CACHE.value.value as ProviderRegistry).scheduleFor("minsk").getFile()

        // syncCities removes every city absent from the fetched list from the slots, the pins and
        // the shift files.
        syncCities(repository)
        assertEquals(setOf(brest), remote.scheduledCitiesFlow.first().keys)
        assertEquals(setOf(brest), repository.localSource.pinnedStops.first().keys)
        assertEquals(false, minskShifts.exists())
    }

    @Test
    fun anUnknownCityOrNoActiveCityFails() = runBlocking {
        repository.fetchAvailableCities()
        // An id missing from the fetched list makes selectCity throw NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { runBlocking { repository.selectCity("minsk") } }
        // With no city selected, activateSlot, getActiveCity and getActiveSlot each fail with
        // their own IllegalStateException message, checked word for word.
        assertEquals("Active city id was not found!", assertThrows(IllegalStateException::class.java) { runBlocking { repository.activateSlot(TimetableSlot.A) } }.message)
        assertEquals("No active city was found!", assertThrows(IllegalStateException::class.java) { runBlocking { repository.getActiveCity() } }.message)
        assertEquals("Can't find active slot for city=brest", assertThrows(IllegalStateException::class.java) { runBlocking { repository.getActiveSlot("brest") } }.message)
    }
}
