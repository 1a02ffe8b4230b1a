package app.timetable.model

import java.time.LocalTime
import java.util.SortedSet
import java.util.TreeMap

class RouteVariant(
    val route: TransportType,
    val direction: Short,
    val name: String?,
    val timesByDay: TreeMap<TimetableInterval, List<OrderedMap>>,
    val notes: List<SortKey>
) {
    /**
     * Computed once on first read and not synchronized, so read it from one thread only. Trips
     * added to timesByDay afterwards are not included. A trip with the same times in several
     * intervals collapses into one entry.
     */
    val allTimes: Set<OrderedMap> by lazy(LazyThreadSafetyMode.NONE) {
        HashSet<OrderedMap>().apply {
            for (set in timesByDay.values) addAll(set)
        }
    }

    /**
     * notes takes no part in equality or hashing, so variants that differ only in notes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RouteVariant &&
                route == other.route &&
                direction == other.direction &&
                name == other.name &&
                timesByDay == other.timesByDay
    }

    override fun hashCode(): Int {
        var r = route.hashCode()
        // direction widens from Short to Int before it is mixed into the hash.
        r = 31 * r + direction
        r = 31 * r + (name?.hashCode() ?: 0)
        r = 31 * r + timesByDay.hashCode()
        return r
    }

}
