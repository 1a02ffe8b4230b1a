/*
 * Inverts a route variant's per-day trip timetables into departure lists per stop and per day set.
 * Each departure keeps the index of its trip as its rank, and each list is then sorted by
 * service-day time.
 */
package app.widget2

import app.time.TimeUtils
import app.timetable.model.RankedRoute
import app.timetable.model.RouteKey
import app.timetable.model.RouteVariant
import app.timetable.model.SortKey
import app.timetable.model.TimetableInterval

/**
 * The departures of a route variant from each of its stops (by stop id) on each day set, in the
 * order of the service day (hours after midnight last); a departure's rank is the index of its trip.
 * Computed on first read of the value.
 */
val RouteVariant.stopSchedules: Lazy<Map<Short, Map<TimetableInterval, List<RankedRoute>>>>
    get() = lazy {
        val schedules = HashMap<Short, MutableMap<TimetableInterval, MutableList<RankedRoute>>>()
        for ((interval, trips) in timesByDay) {
            // Ranks restart at 0 for each day set. For example, the third trip of an interval
            // gives rank 2 at every stop it serves.
            trips.forEachIndexed { index, trip ->
                for ((stop, time) in trip.map) {
                    // Stop keys must be SortKey and times must be RouteKey, or the casts throw
                    // ClassCastException. LinkedHashMap keeps day sets in the order they are first
                    // met.
                    schedules.getOrPut((stop as SortKey).id) { LinkedHashMap() }
                        .getOrPut(interval) { ArrayList() }
                        .add(RankedRoute((time as RouteKey).route, index))
                }
            }
        }
        for (days in schedules.values) {
            // sortBy is stable, so departures with equal normalized minutes keep their trip order.
            for (departures in days.values) departures.sortBy { TimeUtils.toNormalizedMinutes(it.route.time) }
        }
        schedules
    }
