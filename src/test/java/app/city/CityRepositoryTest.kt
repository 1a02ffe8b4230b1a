/*
 * Tests a city-scoped timetable repository against the downloaded Brest timetable. setUp starts
 * the services, takes the cities repository from the config, fetches the available cities, selects
 * "brest" and loads its day shifts, and only then constructs the repository under test. Tests
 * cover route lists, the stop order of a route variant, next arrivals on weekday, weekend and
 * shifted days, switching to slot B, a state collected before any city is chosen, reads by
 * explicit city id, and failure messages. Tests that need a state with no city cancel and restart
 * the scope themselves.
 */
package app.city

import app.di.TestServices
import app.providers.ProviderFactory
import app.providers.ProviderFactoryHolder
import app.settings3.AppConfig
import app.time.DateTime
import app.time.DateTimeCompanion
import app.timetable.model.ArrivalsIndex
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.StopEntry
import app.timetable.model.TimetableSlot
import app.timetable.model.TransportType
import java.io.EOFException
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.timetable.CityRepository as CitiesRepository

/** Routes, stops and arrivals of the active city (app/city/CityRepository), from Brest's download. */
@RunWith(RobolectricTestRunner::class)
class CityRepositoryTest {
    /**
     * Returned by TestServices.start, cancelled in tearDown, and replaced by tests that restart
     * the services.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var cities: CitiesRepository
    private lateinit var city: CityRepository

    @Before
    fun setUp() = runBlocking {
        scope = TestServices.start()
        cities = AppConfig.config.value.value as CitiesRepository
        cities.fetchAvailableCities()
        cities.selectCity("brest")
        cities.loadDayShifts("brest")
        // Built only after brest is selected and its day shifts are loaded, which the 6 January
        // arrivals depend on.
        city = CityRepository()
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Takes a 1-based month and converts it for Calendar's 0-based one, so at(2025, 3, 5, 10, 0)
     * is 5 March 2025 at 10:00; clear() zeroes seconds and milliseconds.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): DateTime =
        DateTimeCompanion.fromCalendar(Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) })

    @Test
    fun routesByTransportType() = runBlocking {
        // Each label appears twice because each direction of a route is its own entry; the next
        // test finds route 1's other direction under RouteRef(2).
        assertEquals(listOf("1", "1", "12", "12", "21А", "21А"), city.refreshCity(TransportType.Bus).values.map { it.label })
        // routesState starts as null, so first { it != null } waits until routes are loaded; keys
        // come in the order Bus, RouteTaxi, Trolleybus.
        assertEquals(listOf(TransportType.Bus, TransportType.RouteTaxi, TransportType.Trolleybus), city.routesState.first { it != null }!!.keys.toList())
    }

    @Test
    fun theStopsOfARouteVariant() = runBlocking {
        val there = city.refreshSlot(TransportType.Bus, 1)
        // getValue throws if any stop key in the variant's notes has no Stop.
        val stops = (city.loadCityStatus("brest") as ArrivalsIndex).stopsById as Map<SortKey, Stop>
        assertEquals(
            listOf("Вокзал", "Площадь Ленина", "ЦУМ", "Центральный рынок", "Улица Московская", "Восток"),
            there.notes.map { stops.getValue(it).stopCode },
        )
        // The same route the other way.
        assertEquals(RouteRef(2), city.findSlotKey(TransportType.Bus, 1))
    }

    @Test
    fun nextArrivalsAtAStop() = runBlocking {
        val there = city.refreshSlot(TransportType.Bus, 1)
        // Turns each arrival into "day-of-month departure" so that the date rollover and the
        // timetable choice are both checked.
        fun next(date: DateTime) = runBlocking { city.loadCityWithFlags(date, 1, there, 2, false).map { "${it.schedule.dayOfMonth} ${it.departure}" } }
        // 5 March 2025 is a Wednesday, so both departures come from the weekday timetable on the
        // same day.
        assertEquals(listOf("5 10:20", "5 11:00"), next(at(2025, 3, 5, 10, 0)))
        // Saturday runs the weekend timetable; Monday 6 January 2025 runs Sunday's (a day shift).
        assertEquals(listOf("8 10:30", "8 11:30"), next(at(2025, 3, 8, 10, 0)))
        assertEquals(listOf("6 10:30", "6 11:30"), next(at(2025, 1, 6, 10, 0)))
        // loadCity returns a single arrival, the first one from the list above.
        assertEquals("6 10:30", city.loadCity(at(2025, 1, 6, 10, 0), 1, there).let { "${it.schedule.dayOfMonth} ${it.departure}" })
    }

    @Test
    fun activatingSlotBSwitchesWhatIsRead() = runBlocking {
        assertEquals(1735689600000, city.timestampState.first { it != null })
        // Slot B's file is written under its lock and its entry is added to the remote source
        // before activation, so activation finds both.
        TestServices.timetable(TimetableSlot.B).runLocked { it.writeBytes(TestServices.nextBrestTimetable()) }
        cities.remoteSource.appendSlot("brest", StopEntry(TimetableSlot.B, false, TestServices.NEXT_VERSION))
        cities.activateSlot(TimetableSlot.B)

        // Waits for NEXT_VERSION itself, because earlier emissions may still carry slot A's
        // timestamp.
        assertEquals(TestServices.NEXT_VERSION, city.timestampState.first { it == TestServices.NEXT_VERSION })
        assertEquals("Вокзал — Вулька", city.refreshCity(TransportType.Bus).getValue(RouteRef(1)).suffix)
        assertEquals(TimetableSlot.B, city.resolveActiveCity().slot)
    }

    @Test
    fun aStateReadBeforeACityIsChosenFollowsTheCityChosenNext() = runBlocking {
        // Restarting gives a fresh state in which no city has been chosen yet.
        scope.cancel()
        scope = TestServices.start()
        val later = CityRepository()
        // Read while no city is active: resolving it fails, which must not end the state.
        val reader = scope.launch { later.routesState.collect {} }
        // Gives the collector time to hit the failed resolution before a city exists.
        delay(1000)
        cities = AppConfig.config.value.value as CitiesRepository
        cities.fetchAvailableCities()
        cities.selectCity("brest")
        cities.loadDayShifts("brest")
        // The timeout makes a state that ended fail the test instead of hanging it.
        assertEquals(TransportType.Bus, withTimeout(10_000) { later.routesState.first { it != null } }!!.keys.first())
        reader.cancel()
    }

    @Test
    fun anyCityForTheWidgets() = runBlocking {
        // Reads by city id, without depending on the active city.
        assertEquals(3.toShort(), (city.loadSlotInfo("brest", TransportType.Bus, 3) as app.timetable.model.RouteVariant).direction)
        assertEquals(3, (city.loadCityDetails("brest") as Map<*, *>).size)
        // A city that was never downloaded has no slot to read.
        assertEquals("Can't find active slot for city=baranavicy", assertThrows(IllegalStateException::class.java) { runBlocking { city.loadCityDetails("baranavicy") } }.message)
    }

    @Test
    fun aMissingFileOrNoActiveCityFails() = runBlocking {
        // With slot A's file deleted and a fresh provider factory installed, the next read finds
        // no data and fails with EOFException.
        TestServices.timetable(TimetableSlot.A).getFile().delete()
        ProviderFactoryHolder.HOLDER.value = lazyOf(ProviderFactory())
        assertThrows(EOFException::class.java) { runBlocking { city.loadStateSnapshot() } }

        scope.cancel()
        scope = TestServices.start()
        val none = CityRepository()
        // A missing active slot and a missing active city id produce different messages.
        assertEquals("Active city active slot is not found!", assertThrows(IllegalStateException::class.java) { runBlocking { none.resolveActiveCity() } }.message)
        assertEquals("Active city id is not found!", assertThrows(IllegalStateException::class.java) { runBlocking { none.getActiveCityId() } }.message)
    }
}
