package app.time

import kotlinx.serialization.Serializable
import java.util.Calendar

/** A calendar date with its day of the year and day of the week; [month] runs from 1. */
@Serializable(with = DateAsLongSerializer::class)
data class OrdinalDate(
    @JvmField val year: Int,
    @JvmField val dayOfYear: Int,
    @JvmField val month: Int,
    @JvmField val dayOfMonth: Int,
    @JvmField val dayOfWeek: DayOfWeek,
) {
    /** The date as the screens show it: day.month.year, for example 01.02.2025. */
    fun format(): String = "%02d.%02d.%d".format(dayOfMonth, month, year)

    companion object {
        fun fromCalendar(calendar: Calendar): OrdinalDate = DateCompanion.fromCalendar(calendar)
    }
}
