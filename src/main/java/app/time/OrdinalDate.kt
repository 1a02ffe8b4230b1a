/*
 * Keeps a date with all its fields precomputed, but only year and dayOfYear feed calendar, which
 * every conversion goes through. plusDays uses it in the device zone, toEpochMillis in UTC and
 * format in the formatter's zone. New dates come from DateCompanion.fromCalendar.
 */
package app.time

import kotlinx.serialization.Serializable
import java.util.Calendar
import java.util.TimeZone

/** A calendar date with its day of the year and day of the week; [month] runs from 1. */
@Serializable(with = DateAsLongSerializer::class)
data class OrdinalDate(
    @JvmField val year: Int,
    @JvmField val dayOfYear: Int,
    @JvmField val month: Int,
    @JvmField val dayOfMonth: Int,
    @JvmField val dayOfWeek: DayOfWeek,
) {
    /** The date [days] later (earlier when negative). */
    fun plusDays(days: Int): OrdinalDate =
        fromCalendar(calendar(TimeZone.getDefault()).apply { add(Calendar.DAY_OF_YEAR, days) })

    /** The start of the date in UTC, the way the date picker counts dates. */
    fun toEpochMillis(): Long = calendar(UTC).timeInMillis

    /** The date in the device's medium format (say "Jan 13, 2025"). */
    fun format(): String = DateFormats.mediumDateFormat.let { it.format(calendar(it.timeZone).time) }

    /** The start of the date in [zone]. */
    private fun calendar(zone: TimeZone): Calendar = Calendar.getInstance(zone).apply {
        // clear resets every field, time of day included, so the Calendar is at midnight;
        // otherwise the current time from getInstance would remain.
        clear()
        set(Calendar.YEAR, year)
        set(Calendar.DAY_OF_YEAR, dayOfYear)
    }

    companion object {
        /**
         * The same UTC zone is used both ways, so toEpochMillis and fromEpochMillis round-trip:
         * day 13 of a year gives its UTC midnight, which maps back to day 13.
         */
        private val UTC = TimeZone.getTimeZone("UTC")

        fun fromCalendar(calendar: Calendar): OrdinalDate = DateCompanion.fromCalendar(calendar)

        /** The date that [millis] (a moment in UTC, as the date picker gives it) falls on in UTC. */
        fun fromEpochMillis(millis: Long): OrdinalDate =
            fromCalendar(Calendar.getInstance(UTC).apply { timeInMillis = millis })
    }
}
