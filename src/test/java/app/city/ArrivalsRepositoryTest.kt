/*
 * Checks ArrivalsRepository against Brest's sample timetable and day shifts. setUp writes the
 * timetable into slot A through ProviderFactory and writes the shifts through a ProviderRegistry.
 * It then reads three route variants from that timetable and queries them by stop and date. The
 * next helper asks for two departures and formats each as day of month and time, so the checks
 * read like the timetable.
 */
package app.city

import app.providers.ProviderFactory
import app.providers.ProviderRegistry
import app.schedule.SampleData
import app.time.DateTime
import app.time.DateTimeCompanion
import app.timetable.model.CityId
import app.timetable.model.RouteVariant
import app.timetable.model.TimetableSlot
import app.timetable.model.TransportType
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Next departures from the Brest sample: bus 1 leaves Вокзал (stop 1) at 05:40 and every 40 minutes
 * to 23:40 on weekdays, at 06:30 and every hour at weekends; back, it reaches Вокзал (stop 2) 25
 * minutes later, the last weekday trip at 00:05.
 */
@RunWith(RobolectricTestRunner::class)
class ArrivalsRepositoryTest {
    private val brest = CityId("brest")
    private lateinit var arrivals: ArrivalsRepository
    private lateinit var there: RouteVariant
    private lateinit var back: RouteVariant
    private lateinit var bus12: RouteVariant

    @Before
    fun setUp() = runBlocking {
        SampleData.useTestApp()
        // Slot A is the slot that the sample timetable is written to and read from.
        val timetable = ProviderFactory().createTransitCache("brest", TimetableSlot.A)
        timetable.runLocked { it.writeBytes(SampleData.bytes("brest/timetable")) }
        val schedules = ProviderRegistry()
        // The shifts are written into the same registry the repository is built with, which is how
        // shifted days reach it.
        schedules.scheduleFor("brest").runLocked { it.writeBytes(SampleData.bytes("brest/shifts")) }
        arrivals = ArrivalsRepository(schedules)
        there = timetable.getRoute(TransportType.Bus, 1, true)
        back = timetable.getRoute(TransportType.Bus, 2, true)
        bus12 = timetable.getRoute(TransportType.Bus, 3, true)
    }

    /**
     * Calendar months are zero-based, hence month - 1; clear() first zeroes the seconds and
     * milliseconds.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): DateTime =
        DateTimeCompanion.fromCalendar(Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) })

    /**
     * Asks for at most two departures; fromFirst is passed through unchanged.
     */
    private fun next(variant: RouteVariant, stop: Short, date: DateTime, fromFirst: Boolean = false) = runBlocking {
        arrivals.fetchNextArrivals(brest, date, stop, variant, 2, fromFirst).map { "${it.schedule.dayOfMonth} ${it.departure}" }
    }

    @Test
    fun nextArrivalsAtAStop() {
        // Weekday trips run every 40 minutes from 05:40: 9:40 has gone, so 10:20 and 11:00 follow.
        assertEquals(listOf("5 10:20", "5 11:00"), next(there, 1, at(2025, 3, 5, 10, 0)))
    }

    @Test
    fun weekdaysAndWeekendsDiffer() {
        // Saturday and Sunday both use the hourly weekend trips from 06:30: 10:30 and 11:30.
        assertEquals(listOf("8 10:30", "8 11:30"), next(there, 1, at(2025, 3, 8, 10, 0)))
        assertEquals(listOf("9 10:30", "9 11:30"), next(there, 1, at(2025, 3, 9, 10, 0)))
    }

    @Test
    fun dayShiftsMoveADate() {
        // Monday 6 January 2025 runs the Sunday timetable, Saturday 11 January the Monday one.
        assertEquals(listOf("6 10:30", "6 11:30"), next(there, 1, at(2025, 1, 6, 10, 0)))
        // Saturday gives 10:20, the weekday sequence, where a plain Saturday would give 10:30.
        assertEquals(listOf("11 10:20", "11 11:00"), next(there, 1, at(2025, 1, 11, 10, 0)))
    }

    @Test
    fun afterMidnightBelongsToTheDayBefore() {
        // 00:03 on Saturday is still Friday's service: its last weekday trip, then Saturday's first.
        assertEquals(listOf("7 00:05"), next(back, 2, at(2025, 3, 8, 0, 3)))
        // Once past the last trip, the weekend's first trip of 06:30 plus 25 minutes gives 06:55
        // on day 8.
        assertEquals("8 06:55", runBlocking { arrivals.fetchArrivals(brest, at(2025, 3, 8, 0, 10), 2, back) }.let { "${it.schedule.dayOfMonth} ${it.departure}" })
    }

    @Test
    fun afterTheLastTripTheNextDayFollows() {
        // 23:50 is past the last weekday trip at 23:40, so the next day's first two trips follow.
        assertEquals(listOf("6 05:40", "6 06:20"), next(there, 1, at(2025, 3, 5, 23, 50)))
        // fromFirst ignores the 10:00 time and returns the day's first trips.
        assertEquals(listOf("5 05:40", "5 06:20"), next(there, 1, at(2025, 3, 5, 10, 0), fromFirst = true))
    }

    @Test
    fun tripsThatDoNotCallAreSkipped() {
        // Every other trip of bus 12 turns before Ковалёво (stop 15).
        assertEquals(listOf("5 07:43", "5 09:13"), next(bus12, 15, at(2025, 3, 5, 6, 20)))
    }

    @Test
    fun aStopOffTheRouteHasNoDepartures() {
        // Stop 15 is not on bus 1: the first-arrival lookup gives null, while fetchArrivals throws
        // IllegalStateException.
        assertNull(runBlocking { arrivals.fetchFirstArrival(brest, at(2025, 3, 5, 10, 0), 15, there) })
        assertThrows(IllegalStateException::class.java) { runBlocking { arrivals.fetchArrivals(brest, at(2025, 3, 5, 10, 0), 15, there) } }
    }
}
