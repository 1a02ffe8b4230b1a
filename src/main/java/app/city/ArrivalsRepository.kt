/*
 * Finds departures of a route variant at a stop. A date-time is first turned into its service day,
 * that day is mapped to a weekday through the city's day shifts, and the first day set of the
 * variant that holds that weekday is picked. fetchArrivals searches from the given time, then
 * tries the next seven days from their first trips. fetchNextArrivals extends one departure with
 * later trips of the same day set that call at the stop. nearestArrivals can keep them only when
 * they fall on the query's own service day.
 */
package app.city

import app.providers.ProviderRegistry
import app.time.DateTime
import app.time.DayOfWeek
import app.time.OrdinalDate
import app.time.TimeUtils
import app.timetable.model.Arrival
import app.timetable.model.CityId
import app.timetable.model.OrderedMap
import app.timetable.model.RouteKey
import app.timetable.model.RouteRef
import app.timetable.model.RouteVariant
import app.timetable.model.SortKey
import app.timetable.model.TimetableInterval
import java.io.EOFException

/**
 * Departures of a route variant from one of its stops. A date and time is read on its service day
 * (hours 0 to 2 belong to the day before); the city's day shifts say which weekday's timetable a
 * date runs, and that weekday picks the variant's day set.
 */
class ArrivalsRepository(private val schedules: ProviderRegistry) {

    /**
     * The next departure at or after the time on its service day, or else the first one on a
     * following day, a week ahead at most.
     */
    suspend fun fetchArrivals(city: CityId, date: DateTime, stopId: Short, variant: RouteVariant): Arrival {
        val day = serviceDay(date)
        intervalOf(city, day, variant)?.let { interval ->
            CandidateSelector.selectFirstCandidate(
                variant.route, variant.direction, stopId, day, date.time, interval,
                variant.timesByDay.getValue(interval),
            )?.let { return it }
        }
        // If the service day has no day set, or no trip at or after the time, days 1 to 7 after it
        // are tried from their first trip. When every one of them fails, error throws
        // IllegalStateException.
        for (days in 1..7) {
            firstOfDay(city, day.plusDays(days), stopId, variant)?.let { return it }
        }
        error("No departures of ${RouteRef(variant.direction)} from ${SortKey(stopId)}")
    }

    /**
     * Up to [count] departures in a row on one service day, from the next one, or from the day's
     * first when [fromFirst]; empty when that day has none.
     */
    suspend fun fetchNextArrivals(
        city: CityId,
        date: DateTime,
        stopId: Short,
        variant: RouteVariant,
        count: Int,
        fromFirst: Boolean,
    ): List<Arrival> {
        // Only the fromFirst path can give null and so an empty list, because fetchArrivals throws
        // when it finds nothing.
        val first = (if (fromFirst) fetchFirstArrival(city, date, stopId, variant) else fetchArrivals(city, date, stopId, variant))
            ?: return emptyList()
        val trips = variant.timesByDay.getValue(first.vehicleType)
        // Later trips are the indexes after first.durationMinutes, and trips without a time at
        // this stop are dropped. For example, with durationMinutes 4 and 7 trips, indexes 5 and 6
        // are checked. Each kept trip copies the first departure's schedule and vehicleType.
        val later = (first.durationMinutes + 1 until trips.size).asSequence().mapNotNull { index ->
            (trips[index].map[SortKey(stopId)] as RouteKey?)?.let {
                Arrival(variant.route, variant.direction, stopId, index, first.schedule, first.vehicleType, it.route)
            }
        }
        // take(count) keeps the sequence lazy, so trips beyond count are never looked up, and a
        // count of 0 gives an empty list.
        return (sequenceOf(first) + later).take(count).toList()
    }

    /**
     * The stop board's arrivals: up to [count] departures in a row from the time, only on its
     * service day when [sameDay] (none once that day's are over), else as fetchNextArrivals.
     */
    suspend fun nearestArrivals(
        city: String,
        date: DateTime,
        stop: SortKey,
        variant: RouteVariant,
        count: Int,
        sameDay: Boolean,
    ): List<Arrival> {
        val arrivals = fetchNextArrivals(CityId(city), date, stop.id, variant, count, false)
        // With sameDay, the first arrival's schedule must equal the query's service day, and an
        // empty list stays empty.
        return if (sameDay && arrivals.firstOrNull()?.schedule != serviceDay(date)) emptyList() else arrivals
    }

    /** The first departure on the service day of the date, or null when there is none that day. */
    suspend fun fetchFirstArrival(city: CityId, date: DateTime, stopId: Short, variant: RouteVariant): Arrival? =
        firstOfDay(city, serviceDay(date), stopId, variant)

    private suspend fun firstOfDay(city: CityId, day: OrdinalDate, stopId: Short, variant: RouteVariant): Arrival? {
        val interval = intervalOf(city, day, variant) ?: return null
        // Unlike the selectFirstCandidate call in fetchArrivals, no time of day is passed here,
        // only the day and its day set's trips.
        return CandidateSelector.selectBestCandidate(
            variant.route, variant.direction, stopId, day, interval, variant.timesByDay.getValue(interval),
        )
    }

    /** The trips of [variant] on the service [day] (none when it does not run that day), each a stop's times in calling order. */
    suspend fun tripsOn(city: CityId, day: OrdinalDate, variant: RouteVariant): List<OrderedMap> =
        intervalOf(city, day, variant)?.let { variant.timesByDay.getValue(it) }.orEmpty()

    /** The variant's day set for the weekday whose timetable runs on the day, if it runs that day. */
    private suspend fun intervalOf(city: CityId, day: OrdinalDate, variant: RouteVariant): TimetableInterval? {
        // A day-shift entry for the date replaces its calendar weekday; without one, the date's
        // own dayOfWeek is used.
        val weekday = weekdays(city)[day] ?: day.dayOfWeek
        // Day sets are tried in the key order of timesByDay, and the first one that holds the
        // weekday's raw value wins; null means the variant does not run that day.
        return variant.timesByDay.keys.firstOrNull { weekday.rawValue in it }
    }

    /** A city whose day shifts are not downloaded yet (an empty file) has none. */
    private suspend fun weekdays(city: CityId): Map<OrdinalDate, DayOfWeek> = try {
        schedules.scheduleFor(city.value).readWeekdays()
    } catch (e: EOFException) {
        emptyMap()
    }

    /** The day whose timetable runs at [date]: hours 0 to 2 belong to the day before. */
    fun serviceDay(date: DateTime): OrdinalDate =
        if (TimeUtils.normalizedHours(date.time) >= 24) date.date.plusDays(-1) else date.date
}
