/*
 * Re-exposes app/transit4's argument lists and path builders under the nav graph's names; every
 * member only forwards, so argument names and built paths change only where TransitKeys and the
 * transit4 route objects define them.
 */
package app.routes.table

import app.timetable.model.TimetableInterval
import app.timetable.model.TransportType
import app.transit4.PriorityParams
import app.transit4.RouteStopTimetableRoutes
import app.transit4.RouteStopsRoutes
import app.transit4.RouteTripRoutes
import app.transit4.StopIdParams
import app.transit4.TransitKeys

// The nav graph's route tables under the names app/actions/AppNavGraph gives them (no file holds
// them): each hands on to its compiled twin in app/transit4 (the argument lists and the routes
// they build).

/** The arguments the route-stop timetable's deep link names: app://{transportType}/{routeId}/{stopId}/{cityId}. */
object RouteArgs {
    /**
     * Read from TransitKeys once, when RouteArgs is first used.
     */
    @JvmField val transportTypeArg = TransitKeys.transportTypeParam
    @JvmField val routeIdArg = TransitKeys.routeIdParam
    @JvmField val stopIdArg = TransitKeys.stopIdParam
    /** The city, the link's last segment (the widget's pin is of a city). */
    @JvmField val indexArg = TransitKeys.cityIdParam
}

/** route_stops/{transportType}/{routeId}. */
object RouteStopRoutes {
    @JvmField val arguments: List<*> = RouteStopsRoutes.keys
    /**
     * The route id is a Short, the same type the transport tab's tap uses for its route id.
     */
    @JvmStatic fun buildRoute(transportType: TransportType, routeId: Short): String = RouteStopsRoutes.path(transportType, routeId)
}

/** route_stop_timetable/{transportType}/{routeId}/{stopId}, with the city when a widget opens it. */
object StopRoutes {
    @JvmField val arguments: List<*> = RouteStopTimetableRoutes.keys
    @JvmStatic fun buildRoute(transportType: TransportType, routeId: Short, stopId: Short): String =
        RouteStopTimetableRoutes.path(transportType, routeId, stopId)
}

/** route_trip/{transportType}/{routeId}/{timetableInterval}/{stopId}/{tripIndex}. */
object TransportRoutes {
    /**
     * ROUTE is a literal while arguments and buildRoute come from RouteTripRoutes, so its
     * placeholder names must be kept matching that object's keys by hand.
     */
    const val ROUTE = "route_trip/{transportType}/{routeId}/{timetableInterval}/{stopId}/{tripIndex}"
    @JvmField val arguments: List<*> = RouteTripRoutes.keys
    /**
     * The parameters come in a different order from the path's segments and pass to
     * RouteTripRoutes.path in exactly this order.
     */
    @JvmStatic fun buildRoute(index: Int, interval: TimetableInterval, transportType: TransportType, routeId: Short, stopId: Short): String =
        RouteTripRoutes.path(index, interval, transportType, routeId, stopId)
}

/** timetable_board/{stopId}. */
object TimetableRoutes {
    @JvmField val arguments: List<*> = StopIdParams.params
}

/** search?p={priority}. */
object SearchRoutes {
    @JvmField val arguments: List<*> = PriorityParams.params
}
