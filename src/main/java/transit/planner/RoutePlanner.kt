package transit.planner

import app.city.CityRepository
import app.city.CityRepositoryHolder
import app.pages.RouteItem
import app.pages.Transfer
import app.time.Departure
import app.time.Time
import app.time.TimeUtils
import app.timetable.model.RouteDetails
import app.timetable.model.RouteKey
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.TransportType
import app.trips.ui.SourceStop
import app.trips.ui.TargetStop
import app.trips.ui.TripListItem
import app.trips.ui.Waiting
import app.trips.ui.Walking
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import routeparams.RouteSearchParams
import kotlin.math.roundToInt

/** A leg of a journey: a ride or a walk. */
sealed interface Leg

/** A stop a trip calls at and its time there, as minutes of the service day (after 24:00 past midnight). */
class Call(val stop: SortKey, val time: RouteDetails) {
    val minutes: Int = TimeUtils.toNormalizedMinutes(time.time)
}

/** A ride on a trip of the route direction [route], from the first of [calls] to the last. */
class Ride(val type: TransportType, val route: Short, val calls: List<Call>) : Leg

/** A walk from the stop [from] to the stop [to] nearby. */
class Walk(val from: SortKey, val to: SortKey, val time: Time, val meters: Float) : Leg

/** A journey found, as the optimal routes show it: its chips, its details and when it leaves and arrives. */
class PlannedRoute(
    val departure: Departure,
    val arrival: Time,
    val duration: Time,
    val legs: List<RouteItem>,
    val details: List<TripListItem>,
)

/** One trip of a route direction on the service day: the stops it calls at, in order. */
private class DayTrip(val type: TransportType, val route: Short, val calls: List<Call>) {
    fun ride(from: Int, to: Int) = Ride(type, route, calls.subList(from, to + 1))
}

/**
 * The plainest route search over the active city's timetable: the trips of the chosen transport
 * types on the service day of the search that call at a stop of the origin's name at or after the
 * time and later at a stop of the destination's name; and, when transfers are allowed, a trip to a
 * stop where another route direction, boarded there or at a stop within walking distance
 * (routing.Walking), leaves at least the transfer minutes (plus the walk) later for the
 * destination. Of the journeys found, those that another one beats (leaving no earlier, arriving
 * no later, with no more transfers) are dropped; the rest go by departure, then arrival.
 */
class RoutePlanner(
    private val repository: CityRepository = CityRepositoryHolder.instance.value,
    private val walking: routing.Walking = routing.Walking(repository),
) {

    /** The journeys of [params], each its legs. */
    suspend fun find(params: RouteSearchParams): List<List<Leg>> {
        val names = stopsByName()
        val origins = names[params.stopNameFrom].orEmpty().mapTo(HashSet()) { SortKey(it.sequence) }
        val targets = names[params.stopNameTo].orEmpty().mapTo(HashSet()) { SortKey(it.sequence) }
        val start = TimeUtils.toNormalizedMinutes(params.dateTime.time)
        val trips = dayTrips(params)
        val callsAt = HashMap<SortKey, MutableList<Pair<DayTrip, Int>>>()
        for (trip in trips) trip.calls.forEachIndexed { i, call -> callsAt.getOrPut(call.stop) { ArrayList() }.add(trip to i) }
        val changes = HashMap<SortKey, List<Pair<SortKey, Walk?>>>()
        val found = ArrayList<List<Leg>>()
        for (trip in trips) for ((i, boarding) in trip.calls.withIndex()) {
            if (boarding.stop !in origins || boarding.minutes < start) continue
            for (k in i + 1 until trip.calls.size) {
                val stop = trip.calls[k].stop
                if (stop in targets) {
                    found.add(listOf(trip.ride(i, k)))
                    break
                }
                if (!params.includeTransitionRoutes) continue
                // Change here, or walk to a stop nearby and change there.
                val places = changes.getOrPut(stop) {
                    listOf(stop to null) + walking.findNearbyStops(stop.id).map { it.to to Walk(stop, it.to, it.walkingTime, it.distanceMeters) }
                }
                for ((place, walk) in places) {
                    if (place in origins) continue
                    val ready = trip.calls[k].minutes + (walk?.time?.totalMinutes ?: 0) + params.minutesTh
                    for ((next, m) in callsAt[place].orEmpty()) {
                        if (next.route == trip.route || next.calls[m].minutes < ready) continue
                        val n = (m + 1 until next.calls.size).firstOrNull { next.calls[it].stop in targets } ?: continue
                        found.add(listOfNotNull(trip.ride(i, k), walk, next.ride(m, n)))
                    }
                }
            }
        }
        return best(found)
    }

    /**
     * The route card and the details of a journey: a chip per ride and one per change (the time
     * from one ride's arrival to the next one's departure); the details start and end at the
     * searched stops, with each ride, walk and wait between.
     */
    suspend fun joinLegs(legs: List<*>): PlannedRoute {
        val routes = repository.routesState.filterNotNull().first()
        val stops = stopsById()
        val rides = legs.filterIsInstance<Ride>()
        val first = rides.first().calls.first()
        val last = rides.last().calls.last()
        val chips = ArrayList<RouteItem>()
        val source = SourceStop(stops.getValue(first.stop).stopCode)
        val details = arrayListOf<TripListItem>(source)
        var previous: Ride? = null
        var walked = 0
        for (leg in legs) {
            when (leg) {
                is Walk -> {
                    details.add(Walking(leg.time, leg.meters.roundToInt()))
                    walked = leg.time.totalMinutes
                }
                is Ride -> {
                    if (previous != null) {
                        val change = leg.calls.first().minutes - previous.calls.last().minutes
                        chips.add(Transfer(Time(change)))
                        if (change > walked) details.add(Waiting(Time(change - walked)))
                    }
                    val label = routes[leg.type]?.get(RouteRef(leg.route)) as RouteLabel
                    chips.add(app.pages.Trip(leg.type, label.label, leg.calls.first().time.time))
                    details.add(
                        app.trips.ui.Trip(
                            leg.type, label.label, label.suffix, leg.calls.first().time, leg.calls.last().time,
                            leg.calls.map { it.time },
                        ),
                    )
                    previous = leg
                    walked = 0
                }
            }
        }
        details.add(TargetStop(stops.getValue(last.stop).stopCode))
        return PlannedRoute(Departure(first.time.time, source), last.time.time, Time(last.minutes - first.minutes), chips, details)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun stopsByName(): Map<String, Set<Stop>> =
        repository.indexState.filterNotNull().first().routesById as Map<String, Set<Stop>>

    @Suppress("UNCHECKED_CAST")
    private suspend fun stopsById(): Map<SortKey, Stop> =
        repository.indexState.filterNotNull().first().stopsById as Map<SortKey, Stop>

    /** The trips of the chosen types that run on the service day of the search. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun dayTrips(params: RouteSearchParams): List<DayTrip> {
        val arrivals = repository.cityResolver
        val day = arrivals.serviceDay(params.dateTime)
        val city = repository.getActiveCityId()
        val routes = repository.routesState.filterNotNull().first()
        val trips = ArrayList<DayTrip>()
        for (type in params.transportTypes) {
            for (ref in routes[type].orEmpty().keys) {
                val variant = repository.refreshSlot(type, ref.id)
                for (trip in arrivals.tripsOn(city, day, variant)) {
                    val calls = (trip.map as Map<SortKey, RouteKey>).map { (stop, key) -> Call(stop, key.route) }
                    trips.add(DayTrip(type, ref.id, calls))
                }
            }
        }
        return trips
    }

    /** The journeys that no other one beats, by departure, then arrival. */
    private fun best(found: List<List<Leg>>): List<List<Leg>> {
        fun departs(legs: List<Leg>) = (legs.first() as Ride).calls.first().minutes
        fun arrives(legs: List<Leg>) = (legs.last() as Ride).calls.last().minutes
        fun transfers(legs: List<Leg>) = legs.count { it is Ride } - 1
        val kept = ArrayList<List<Leg>>()
        for (legs in found.sortedWith(compareBy({ arrives(it) }, { -departs(it) }, { transfers(it) }))) {
            val beaten = kept.any { departs(it) >= departs(legs) && arrives(it) <= arrives(legs) && transfers(it) <= transfers(legs) }
            if (!beaten) kept.add(legs)
        }
        return kept.sortedWith(compareBy({ departs(it) }, { arrives(it) }))
    }
}
