/*
 * Maps a day number to a weekday, 1 for Monday through 7 for Sunday; any other value, such as 0 or
 * 8, throws IllegalStateException through error.
 */
package app.util

import app.time.DayOfWeek as Weekday

abstract class MiscUtils {
    companion object {
        @JvmStatic
        fun toDayOfWeek(value: Int): Weekday = when (value) {
            1 -> Weekday.Monday
            2 -> Weekday.Tuesday
            3 -> Weekday.Wednesday
            4 -> Weekday.Thursday
            5 -> Weekday.Friday
            6 -> Weekday.Saturday
            7 -> Weekday.Sunday
            else -> error("Unknown day of week value=$value")
        }
    }
}
