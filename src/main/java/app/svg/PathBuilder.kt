package app.svg

import android.graphics.Path
import android.location.Location
import di.Services
import kotlin.math.max
import kotlinx.coroutines.flow.first
import app.city.CityRepository
import results.NearbyStop
import results.RouteDistance
import routing.SameStop
import app.time.Time
import app.time.TimeUtils
import app.timetable.model.ArrivalsIndex
import app.timetable.model.SortKey

class PathBuilder : PathConsumer {

    /**
     * Current point that arcTo starts from; it is the origin until the first moveTo.
     */
    var lastX: Float = 0f
    var lastY: Float = 0f
    /**
     * Holds a Path or a CityRepository depending on the constructor; methods meant for the other
     * kind throw ClassCastException.
     */
    val path: Any

    // Distance mode: lastX is the search radius in metres, lastY scales the metres-to-minutes conversion.
    constructor() {
        val repository = Services.instance.repository.value as CityRepository
        lastX = 350f
        lastY = 1.3f
        path = repository
    }

    constructor(data: PathData?) {
        path = Path()
        // Feeding here means the path is complete once construction returns.
        if (data != null) data.feed(this)
    }

    override fun quadTo2(cpX: Float, cpY: Float, newX: Float, newY: Float) {
        (path as Path).quadTo(cpX, cpY, newX, newY)
        lastX = newX
        lastY = newY
    }

    override fun moveTo2(newX: Float, newY: Float) {
        (path as Path).moveTo(newX, newY)
        lastX = newX
        lastY = newY
    }

    override fun cubicTo2(
        cp1x: Float,
        cp1y: Float,
        cp2x: Float,
        cp2y: Float,
        newX: Float,
        newY: Float,
    ) {
        (path as Path).cubicTo(cp1x, cp1y, cp2x, cp2y, newX, newY)
        lastX = newX
        lastY = newY
    }

    override fun close() {
        (path as Path).close()
    }

    override fun arcTo(
        rx: Float,
        ry: Float,
        xAxisRotation: Float,
        largeArcFlag: Boolean,
        sweepFlag: Boolean,
        newX: Float,
        newY: Float,
    ) {
        // The arc starts from the previous point, so lastX and lastY change only after this call.
        ArcHelper.arcTo(lastX, lastY, rx, ry, xAxisRotation, largeArcFlag, sweepFlag, newX, newY, this)
        lastX = newX
        lastY = newY
    }

    override fun lineTo2(newX: Float, newY: Float) {
        (path as Path).lineTo(newX, newY)
        lastX = newX
        lastY = newY
    }

    // Distance and travel time between two stops.
    suspend fun calculateDistance(fromIndex: Short, toIndex: Short): Any {
        // Identical stops return before the index is loaded.
        if (SortKey(fromIndex) == SortKey(toIndex)) {
            return SameStop
        }

        val i: ArrivalsIndex = (path as CityRepository).finder.first().getOrThrow()
        // getValue throws if either stop is missing from the index.
        val fromId = i.stopsById.getValue(SortKey(fromIndex))
        val toId = i.stopsById.getValue(SortKey(toIndex))
        val distance = floatArrayOf(0f)

        Location.distanceBetween(fromId.latitude, fromId.longitude, toId.latitude, toId.longitude, distance)

        val distancese = distance[0]
        return RouteDistance(distancese, sampleCountFor(distancese))
    }

    // Lists the other stops within lastX metres of the given stop.
    suspend fun findNearbyStops(fromIndex: Short): ArrayList<NearbyStop> {
        val i: ArrivalsIndex = (path as CityRepository).finder.first().getOrThrow()

        val fromId = fromIndex

        val fromStop = i.stopsById.getValue(SortKey(fromId))

        val distance = floatArrayOf(0f)

        val nearby = ArrayList<NearbyStop>()

        for ((toId, toStop) in i.stopsById) {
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
