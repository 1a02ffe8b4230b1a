/*
 * Checks the tip lines that ArrivalListBuilder.buildTips makes for a fixed now, given arrivals
 * built by a helper and an optional arrival at the stop before. Each resulting ItemModel becomes
 * its kind plus its text. A TextValue supplies the text as it stands, while a KeyedValues is
 * resolved through the Robolectric application's string resources. The assertions therefore
 * compare the wording a user would see.
 */
package app.tips

import app.arrivals.ItemModel
import app.arrivals.Nearest
import app.arrivals.Next
import app.arrivals.RightHere
import app.flow.KeyedValues
import app.flow.TextValue
import app.time.DateCompanion
import app.time.DateTime
import app.time.Time
import app.timetable.model.Arrival
import app.timetable.model.RouteDetails
import app.timetable.model.TimetableInterval
import app.timetable.model.TransportType
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wording of a stop's arrival tips (ArrivalListBuilder) at its boundaries, now being 10:00 on 31 December. */
@RunWith(RobolectricTestRunner::class)
class ArrivalTipsTest {
    private val now = DateTime(day(12, 31), Time(10, 0))

    /**
     * The Calendar is cleared first, so the date carries no time of day from the real clock. The
     * month is 1-based here and is shifted to Calendar's 0-based month.
     */
    private fun day(month: Int, dayOfMonth: Int, year: Int = 2025) =
        DateCompanion.fromCalendar(Calendar.getInstance().apply { clear(); set(year, month - 1, dayOfMonth) })

    /**
     * Only the date and the hour and minute vary; the last RouteDetails argument is the minute as
     * two digits, so 5 gives "05".
     */
    private fun at(hour: Int, minute: Int, date: Int = 31, month: Int = 12, year: Int = 2025) =
        Arrival(TransportType.Bus, 1, 1, 0, day(month, date, year), TimetableInterval.WEEKDAYS, RouteDetails(hour, minute, "%02d".format(minute)))

    /** Each tip as its kind and its text. */
    private fun tips(vararg options: Arrival, previous: Arrival? = null): List<String> =
        ArrivalListBuilder.buildTips(now, options.toList(), previous) {}.map { tip: ItemModel ->
            val (kind, text) = when (tip) {
                is RightHere -> "here" to tip.arrivesIn
                is Nearest -> "nearest" to tip.arrivesIn
                is Next -> "next" to tip.arrivesIn
                else -> error(tip)
            }
            // Any other tip or text type fails through error, so a new kind cannot pass unnoticed.
            kind + " " + when (text) {
                is KeyedValues -> RuntimeEnvironment.getApplication().getString(text.key, *text.values)
                is TextValue -> text.text
                else -> error(text)
            }
        }

    @Test
    fun theTipsSayWhenTheRouteArrives() {
        assertEquals(listOf("here Now, 10:00"), tips(at(10, 0)))
        // 10:59 is 59 minutes after 10:00, so the first option is the nearest with the relative
        // wording. The later option gets only its clock time, as next.
        assertEquals(listOf("nearest In 59 min, 10:59", "next 11:30"), tips(at(10, 59), at(11, 30)))
        // From an hour on, only the time.
        assertEquals(listOf("nearest 11:00"), tips(at(11, 0)))
        // Nearer than at the stop before (its trip is past that stop): the route is about to be here.
        assertEquals(listOf("here In 20 min, 10:20"), tips(at(10, 20), previous = at(10, 25)))
        // With the same time at the stop before, the tip stays nearest; only the later 10:25 at
        // the stop before turned it into here.
        assertEquals(listOf("nearest In 20 min, 10:20"), tips(at(10, 20), previous = at(10, 20)))
    }

    @Test
    fun onAnotherDayOnlyTomorrowIsTold() {
        // The day after now gets the Tomorrow wording, and only its first arrival yields a tip;
        // the 06:40 one adds nothing.
        assertEquals(listOf("next Tomorrow, 06:00"), tips(at(6, 0, 1, 1, 2026), at(6, 40, 1, 1, 2026)))
        // Two days ahead, nothing at all is listed.
        assertEquals(emptyList<String>(), tips(at(6, 0, 2, 1, 2026)))
    }
}
