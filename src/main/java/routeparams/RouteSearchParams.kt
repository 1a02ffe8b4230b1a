package routeparams

import app.time.DateTime
import app.timetable.model.TransportType

/**
 * A search for routes (what the route search's Find sends): between the stops named
 * [stopNameFrom] and [stopNameTo], leaving at or after [dateTime], on the [transportTypes] chosen;
 * a transfer leaves at least [minutesTh] minutes to change, and routes with transfers are found
 * only when [includeTransitionRoutes].
 */
data class RouteSearchParams(
    val stopNameFrom: String,
    val stopNameTo: String,
    val dateTime: DateTime,
    val transportTypes: Set<TransportType>,
    val minutesTh: Int,
    val includeTransitionRoutes: Boolean,
)
