package routing

import android.location.Location
import kotlin.math.max
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.city.CityRepository
import app.city.CityRepositoryHolder
import results.NearbyStop
import results.RouteDistance
import app.time.Time
import app.time.TimeUtils
import app.timetable.model.ArrivalsIndex
import app.timetable.model.SortKey
import app.timetable.model.Stop

/**
 * Walking between the active city's stops: the app's roles that R8 merged into app/svg/PathBuilder
 * (its no-argument constructor), moved here. Distances are straight lines between the stops'
 * coordinates (Location.distanceBetween); lastX is the search radius in metres (350), lastY scales
 * the metres-to-minutes conversion (1.3, so one minute covers 78 m).
 */
class Walking(private val path: CityRepository = CityRepositoryHolder.instance.value) {

    var lastX: Float = 350f
    var lastY: Float = 1.3f

    /** The active city's stops by id. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun stops(): Map<SortKey, Stop> {
        val i: ArrivalsIndex = path.indexState.filterNotNull().first()
        return i.stopsById as Map<SortKey, Stop>
    }

    // Distance and travel time between two stops.
    suspend fun calculateDistance(fromIndex: Short, toIndex: Short): Any {
        // Identical stops return before the index is loaded.
        if (SortKey(fromIndex) == SortKey(toIndex)) {
            return SameStop
        }

        val i = stops()
        // getValue throws if either stop is missing from the index.
        val fromId = i.getValue(SortKey(fromIndex))
        val toId = i.getValue(SortKey(toIndex))
        val distance = floatArrayOf(0f)

        Location.distanceBetween(fromId.latitude, fromId.longitude, toId.latitude, toId.longitude, distance)

        val distancese = distance[0]
        return RouteDistance(distancese, sampleCountFor(distancese))
    }

    // Lists the other stops within lastX metres of the given stop.
    suspend fun findNearbyStops(fromIndex: Short): ArrayList<NearbyStop> {
        val i = stops()

        val fromId = fromIndex

        val fromStop = i.getValue(SortKey(fromId))

        val distance = floatArrayOf(0f)

        val nearby = ArrayList<NearbyStop>()

        for ((toId, toStop) in i) {
            if (toId == SortKey(fromId)) continue // skip self
            Location.distanceBetween(fromStop.latitude, fromStop.longitude, toStop.latitude, toStop.longitude, distance)
            val distancek = distance[0]
            // Inclusive: a stop exactly lastX metres away is listed.
            if (distancek <= lastX) {
                nearby.add(NearbyStop(SortKey(fromId), toId, sampleCountFor(distance[0]), distance[0]))
            }
        }

        return nearby
    }

    /**
     * The stops within lastX metres of a place (the Nearby tab's device location), the nearest
     * first, each with its distance in metres.
     */
    suspend fun findStopsNear(latitude: Double, longitude: Double): List<Pair<Stop, Float>> {
        val distance = floatArrayOf(0f)
        return stops().values.mapNotNull { stop ->
            Location.distanceBetween(latitude, longitude, stop.latitude, stop.longitude, distance)
            if (distance[0] <= lastX) stop to distance[0] else null
        }.sortedBy { it.second }
    }

    fun sampleCountFor(distanceMeters: Float): Time {
        if (distanceMeters < 10f) {
            return TimeUtils.MIN_TIME
        } else {
            // With lastY 1.3, one minute covers 78 m: 350 m gives 4, so Time(5); 10 m gives
            // Time(1).
            val baseMinutes = (distanceMeters / (lastY * 60)).toInt()
            return Time(max(1, baseMinutes + 1))
        }
    }
}
