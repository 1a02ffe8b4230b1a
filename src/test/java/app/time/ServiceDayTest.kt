/*
 * Pins down the time helpers the timetable uses. These cover times after midnight counted into the
 * previous service day, calendar conversion into OrdinalDate and DateTime, the packed JSON form of
 * DateTime, Monday-first weekday numbers, and TimetableInterval's range rules.
 */
package app.time

import app.timetable.model.TimetableInterval
import app.util.MiscUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The date, time and weekday rules the timetable relies on. */
class ServiceDayTest {
    @Test
    fun serviceDayRunsTo0259() {
        // Times before three o'clock gain 24 hours: 00:30 gives 24*60+30 = 1470 minutes and 02:59
        // gives 1619. 03:00 and 23:59 keep their plain value.
        assertEquals(24 * 60 + 30, TimeUtils.toNormalizedMinutes(Time(0, 30)))
        assertEquals(26 * 60 + 59, TimeUtils.toNormalizedMinutes(Time(2, 59)))
        assertEquals(3 * 60, TimeUtils.toNormalizedMinutes(TimeUtils.THREE_O_CLOCK))
        assertEquals(23 * 60 + 59, TimeUtils.toNormalizedMinutes(Time(23, 59)))
    }

    @Test
    fun calendarGivesOneBasedMonthAndWeekday() {
        val date = OrdinalDate.fromCalendar(Calendar.getInstance().apply { set(2024, Calendar.MARCH, 3, 0, 30) })
        // Day of year 63 is 31 + 29 + 3 in a leap year. The month comes out one-based as 3, not
        // Calendar's zero-based MARCH, and the 00:30 time doesn't move the date.
        assertEquals(OrdinalDate(2024, 63, 3, 3, DayOfWeek.Sunday), date)
        val now = DateTimeCompanion.fromCalendar(Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 31, 23, 59) })
        // Day 366 shows the leap-year count runs through to the year's last day.
        assertEquals(OrdinalDate(2024, 366, 12, 31, DayOfWeek.Tuesday), now.date)
        assertEquals(Time(23, 59), now.time)
    }

    @Test
    fun dateTimeIsStoredPacked() {
        @Suppress("UNCHECKED_CAST")
        val serializer = DateTime.Companion.serializer() as KSerializer<DateTime>
        val dateTime = DateTime(OrdinalDate(2024, 65, 3, 5, DayOfWeek.Tuesday), Time(1, 135))
        // The date packs into one long: year from bit 40, day of year from bit 24, month from bit
        // 16, day from bit 8, and the weekday number in the low byte, Tuesday being 2.
        val packed = (2024L shl 40) or (65L shl 24) or (3L shl 16) or (5L shl 8) or 2L
        val json = Json.encodeToString(serializer, dateTime)
        // Time(1, 135) is written as total minutes, 60 + 135 = 195, so reading it back gives
        // Time(3, 15), not the fields as given.
        assertEquals("""{"a":$packed,"b":195}""", json)
        val read = Json.decodeFromString(serializer, json)
        assertEquals(dateTime.date, read.date)
        assertEquals(Time(3, 15), read.time)
    }

    @Test
    fun weekdayNumbersRunMondayToSunday() {
        assertEquals(DayOfWeek.Monday, MiscUtils.toDayOfWeek(1))
        assertEquals(DayOfWeek.Sunday, MiscUtils.toDayOfWeek(7))
        // 0 lies outside the Monday-to-Sunday numbers and throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { MiscUtils.toDayOfWeek(0) }
        @Suppress("UNCHECKED_CAST")
        val byte = DayOfWeekAsByteSerializer.INSTANCE as KSerializer<DayOfWeek>
        // The byte serializer writes the same Monday-first number, 6 for Saturday, as a plain JSON
        // number.
        assertEquals("6", Json.encodeToString(byte, DayOfWeek.Saturday))
        assertEquals(DayOfWeek.Saturday, Json.decodeFromString(byte, "6"))
    }

    @Test
    fun timetableIntervals() {
        val weekdays = TimetableInterval.WEEKDAYS
        // WEEKDAYS spans day numbers Monday to Friday, so 5 is in it and 6 isn't.
        assertTrue(5 in weekdays)
        assertFalse(6 in weekdays)
        assertEquals(DayOfWeek.Monday to DayOfWeek.Friday, weekdays.startDay to weekdays.endDay)
        assertEquals(DayOfWeek.Sunday, TimetableInterval.WEEKEND.endDay)
        // Sorting orders the intervals WEEKDAYS, FULL_WEEK, WEEKEND, whatever order they start in.
        assertEquals(
            listOf(TimetableInterval.WEEKDAYS, TimetableInterval.FULL_WEEK, TimetableInterval.WEEKEND),
            listOf(TimetableInterval.WEEKEND, TimetableInterval.FULL_WEEK, TimetableInterval.WEEKDAYS).sorted(),
        )
        // A start of 0 and a start after the end are both rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TimetableInterval(0, 5) }
        assertThrows(IllegalArgumentException::class.java) { TimetableInterval(6, 5) }
    }
}
