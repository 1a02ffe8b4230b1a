package app.cache.keys

import app.timetable.model.TransportType

/**
 * A stop of a route was chosen: the route stops screen sends it to the navigation, which opens the
 * route-stop timetable (route_stop_timetable/{transportType}/{routeId}/{stopId}).
 */
data class WidgetConfig(
    @JvmField val transportType: TransportType,
    @JvmField val routeId: Short,
    @JvmField val stopId: Short,
)
