/*
 * Models an inclusive range of weekday numbers, 1 to 7, and keeps the three common ranges as
 * shared constants. The constructor rejects bad bounds and maps both ends to weekday values.
 * Intervals sort by start, then by end.
 */
package app.timetable.model

import app.util.MiscUtils.Companion.toDayOfWeek as weekdayOf
import app.time.DayOfWeek as Weekday

/**
 * Przedział dni tygodnia (np. 1–5 = dni powszednie).
 */
class TimetableInterval(
    override val start: Int,
    override val endInclusive: Int
) : ClosedRange<Int>, Comparable<TimetableInterval> {

    /**
     * Each failed check throws IllegalArgumentException, so (0, 3) or (6, 5) can never be built.
     */
    init {
        require(start.toInt() in 1..7)
        require(endInclusive.toInt() in 1..7)
        require(start <= endInclusive)
    }

    val startDay: Weekday = weekdayOf(start)
    val endDay: Weekday = weekdayOf(endInclusive)

    companion object {
        @JvmField
        val WEEKDAYS = TimetableInterval(1, 5)
        @JvmField
        val WEEKEND = TimetableInterval(6, 7)
        @JvmField
        val FULL_WEEK = TimetableInterval(1, 7)
    }

    /**
     * Both ends are included: 5 is in WEEKDAYS, but 6 is not.
     */
    override operator fun contains(value: Int): Boolean {
        val v = value.toInt()
        return v >= start &&
                v <= endInclusive
    }

    /**
     * This order puts WEEKDAYS (1, 5) before FULL_WEEK (1, 7), and both come before WEEKEND (6,
     * 7).
     */
    override fun compareTo(other: TimetableInterval): Int {
        return when {
            start < other.start -> -1
            start > other.start -> 1
            else -> endInclusive.compareTo(other.endInclusive)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimetableInterval) return false
        if (start != other.start) return false
        if (endInclusive != other.endInclusive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.toInt()
        result = 31 * result + endInclusive.toInt()
        return result
    }

    override fun toString(): String =
        "TimetableInterval(start=$start, endInclusive=$endInclusive)"
}
