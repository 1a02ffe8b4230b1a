/*
 * Serialized through DayOfWeekAsByteSerializer; rawValue gives the number, so Friday is 5.
 */
package app.time

import kotlinx.serialization.Serializable

/** A day of the week; [rawValue] runs from Monday = 1 to Sunday = 7, as in the timetable files. */
@Serializable(with = DayOfWeekAsByteSerializer::class)
enum class DayOfWeek(@JvmField val rawValue: Int) {
    Monday(1), Tuesday(2), Wednesday(3), Thursday(4), Friday(5), Saturday(6), Sunday(7)
}
