/*
 * Checks that DayOffset names today, tomorrow and the day after, and gives LATER for any other
 * day, past days included.
 */
package app.compose.content

import app.time.DateTime
import app.time.OrdinalDate
import app.time.Time
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/** The route search's date labels: today, tomorrow and the day after get theirs, any other day none. */
class DayOffsetTest {
    @Test
    fun onlyTheNextThreeDaysAreNamed() {
        val today = OrdinalDate.fromCalendar(Calendar.getInstance())
        // Offsets 0 to 3 and -1 from today, all at 10:00; -1 shows that yesterday also falls under
        // LATER.
        val offsets = listOf(0, 1, 2, 3, -1).map { DayOffset(DateTime(today.plusDays(it), Time(10, 0))).dayOffset }
        assertEquals(listOf(RelativeDay.TODAY, RelativeDay.TOMORROW, RelativeDay.DAY_AFTER_TOMORROW, RelativeDay.LATER, RelativeDay.LATER), offsets)
    }
}
