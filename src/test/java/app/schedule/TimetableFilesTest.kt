/*
 * Tests the on-disk readers for a city's timetable, its day-shift file and the city list. Each
 * test writes sample bytes through the cache's runLocked writer and reads them back. setUp gives
 * the settings holder the test app first, because every path is resolved under that app's
 * filesDir, and then fills slot A of brest. The tests check the parsed routes, stops, dates and
 * names, the file paths, the failures on absent or foreign files, and that a rewrite reaches the
 * next read.
 */
package app.schedule

import app.time.DayOfWeek
import app.time.OrdinalDate
import app.timetable.model.LocalizedName
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.TimetableInterval
import app.timetable.model.TimetableSlot
import app.timetable.model.TransportType
import java.io.EOFException
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The timetable, day-shift and city-list files, written where the downloads write them and read back. */
@RunWith(RobolectricTestRunner::class)
class TimetableFilesTest {
    /**
     * Slot A of brest, written again with the sample timetable before each test.
     */
    private lateinit var brest: TransitCache

    @Before
    fun setUp() = runBlocking<Unit> {
        SampleData.useTestApp()
        brest = TransitCache("brest", TimetableSlot.A)
        brest.runLocked { it.writeBytes(SampleData.bytes("brest/timetable")) }
    }

    @Test
    fun routesByTransportType() = runBlocking<Unit> {
        val routes = brest.getRoutesByType()
        // Comparing the keys as a list also fixes the order in which the types come back.
        assertEquals(listOf(TransportType.Bus, TransportType.RouteTaxi, TransportType.Trolleybus), routes.keys.toList())
        // Labels repeat, so the map holds more than one entry for the same route label.
        assertEquals(listOf("1", "1", "12", "12", "21А", "21А"), routes.getValue(TransportType.Bus).values.map { it.label })
        val taxi = routes.getValue(TransportType.RouteTaxi).getValue(RouteRef(7))
        assertEquals("5" to "Вокзал — Вулька", taxi.label to taxi.suffix)
    }

    @Test
    fun stopsOfARouteVariant() = runBlocking<Unit> {
        // getRoute and getIndex take the same flag, so the stop ids in notes resolve in the
        // matching index.
        val variant = brest.getRoute(TransportType.Bus, 2, true)
        val index = brest.getIndex(true)
        val names = variant.notes.map { (index.stopsById[it] as Stop).stopCode }
        assertEquals(listOf("Восток", "Улица Московская", "Центральный рынок", "ЦУМ", "Площадь Ленина", "Вокзал"), names)
        assertEquals(listOf(TimetableInterval.WEEKDAYS, TimetableInterval.WEEKEND), variant.timesByDay.keys.toList())
        // A trip row maps each stop to its time: the first weekday trip back leaves at 05:50.
        assertEquals("05:50", variant.timesByDay.getValue(TimetableInterval.WEEKDAYS)[0].valueAt(0).route.toString())
    }

    @Test
    fun dayShiftsListTheMovedDates() = runBlocking<Unit> {
        val shifts = ScheduleCache("brest")
        shifts.runLocked { it.writeBytes(SampleData.bytes("brest/shifts")) }
        val weekdays = shifts.readWeekdays()
        // Only moved dates are keys, each mapped to the weekday it takes on: the first date, a
        // Monday, reads as Sunday.
        assertEquals(DayOfWeek.Sunday, weekdays[OrdinalDate(2025, 6, 1, 6, DayOfWeek.Monday)])
        assertEquals(DayOfWeek.Monday, weekdays[OrdinalDate(2025, 11, 1, 11, DayOfWeek.Saturday)])
        assertFalse(OrdinalDate(2025, 13, 1, 13, DayOfWeek.Monday) in weekdays)
    }

    @Test
    fun cityList() = runBlocking<Unit> {
        val cities = CitiesRepository()
        // Before cacheCities has written the file, loadCities gives an empty set rather than
        // failing.
        assertEquals(emptySet<LocalizedName>(), cities.loadCities())
        cities.cacheCities(SampleData.bytes("cities"))
        // Comparing as a list also fixes the order in which loadCities yields the cities.
        assertEquals(listOf(LocalizedName("brest", "Брест"), LocalizedName("baranavicy", "Барановичи")), cities.loadCities().toList())
        assertEquals(LocalizedName("baranavicy", "Барановичи"), cities.lookupCity("baranavicy"))
        // An unknown code gives null, not an exception.
        assertEquals(null, cities.lookupCity("minsk"))
    }

    @Test
    fun filesLiveWhereTheDownloadsWriteThem() = runBlocking<Unit> {
        val files = RuntimeEnvironment.getApplication().filesDir
        // Paths follow <filesDir>/v1/<city>/timetable_<slot>, <filesDir>/v1/<city>/shifts and
        // <filesDir>/v1/cities.
        assertEquals(File(files, "v1/brest/timetable_A"), brest.getFile())
        assertEquals(File(files, "v1/brest/shifts"), ScheduleCache("brest").getFile())
        assertEquals(File(files, "v1/cities"), CitiesRepository().getFile())
        // Each slot has its own file: slot B of the same city is still empty.
        assertEquals(1735689600000L, brest.getTimestamp())
        // A file with nothing in it ends the read early, which surfaces as EOFException.
        assertThrows(EOFException::class.java) { runBlocking { TransitCache("brest", TimetableSlot.B).getTimestamp() } }
    }

    @Test
    fun missingFilesFail() = runBlocking<Unit> {
        assertThrows(EOFException::class.java) { runBlocking { TransitCache("minsk", TimetableSlot.A).getRoutesByType() } }
        assertThrows(EOFException::class.java) { runBlocking { ScheduleCache("minsk").readWeekdays() } }
        // A route id absent from the file raises IllegalStateException, and its message names the
        // id and the type.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { brest.getRoute(TransportType.Bus, 7, true) } }
        assertEquals("Route=RouteId(id=7) is not found in type=Bus!", error.message)
        // Another file format is refused by its flag byte.
        TransitCache("baranavicy", TimetableSlot.A).runLocked { it.writeBytes(SampleData.bytes("baranavicy/shifts")) }
        // The day-shift bytes read as a timetable fail with IllegalStateException rather than
        // EOFException.
        assertThrows(IllegalStateException::class.java) { runBlocking { TransitCache("baranavicy", TimetableSlot.A).getTimestamp() } }
    }

    @Test
    fun rewritingAFileDropsWhatWasReadFromIt() = runBlocking<Unit> {
        // The first stop of bus route 3 differs between the two samples, so it shows whether the
        // earlier parse is still in use.
        assertEquals(SortKey(23), brest.getRoute(TransportType.Bus, 3, true).notes[0])
        brest.runLocked { it.writeBytes(SampleData.bytes("baranavicy/timetable")) }
        // The same cache object now returns the new first stop, so a write through runLocked drops
        // what was read before.
        assertEquals(SortKey(11), brest.getRoute(TransportType.Bus, 3, true).notes[0])
    }
}
