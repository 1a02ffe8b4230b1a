/*
 * Reads epoch milliseconds in the default time zone through a Calendar. It then joins the
 * formatted date and the time with one space.
 */
package formatting

import app.time.DateTimeCompanion
import java.util.Calendar

/** A moment as the timetable screens show it: the local date and time, 01.02.2025 10:30. */
object TimeFormats {
    @JvmStatic
    fun formatTime(millis: Long): String {
        val dateTime = DateTimeCompanion.fromCalendar(Calendar.getInstance().apply { timeInMillis = millis })
        return dateTime.date.format() + " " + dateTime.time
    }
}
