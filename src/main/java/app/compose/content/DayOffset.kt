/*
 * Classifies a selected date-time as today, tomorrow, the day after, or later, using the device's
 * calendar at construction time.
 */
package app.compose.content

import app.time.DateTime
import app.time.OrdinalDate
import java.util.Calendar

/** Where a date lies relative to today. */
enum class RelativeDay { TODAY, TOMORROW, DAY_AFTER_TOMORROW, LATER }

class DayOffset(val selectedDate: DateTime) {
    val dayOffset: RelativeDay

    init {
        val today = OrdinalDate.fromCalendar(Calendar.getInstance())
        val date = selectedDate.date
        // The day offset is fixed when the object is made. Equality compares selectedDate only, so
        // objects made on different days stay equal even if their offsets differ.
        dayOffset = when (date) {
            today -> RelativeDay.TODAY
            today.plusDays(1) -> RelativeDay.TOMORROW
            today.plusDays(2) -> RelativeDay.DAY_AFTER_TOMORROW
            else -> RelativeDay.LATER
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is DayOffset && selectedDate == other.selectedDate

    override fun hashCode(): Int = selectedDate.hashCode()
}
