package resources

import app.timetable.model.TransportType
import com.cyribex.p.barbuses.R

/** The texts of the transport types. */
object TransportTypeResources {
    /** The name of the type that goes before a route's number, as in "Bus 12". */
    @JvmStatic
    fun nameRes(type: TransportType): Int = when (type) {
        TransportType.Bus -> R.string.bus_route_prefix
        TransportType.RouteTaxi -> R.string.route_taxi_route_prefix
        TransportType.Trolleybus -> R.string.trolleybus_route_prefix
    }
}
