package app.cache.keys

import app.timetable.model.TransportType

/** A route was chosen: the screens send it to the navigation, which opens the route's stops. */
data class RouteSelectedEvent(@JvmField val transportType: TransportType, @JvmField val routeId: Short)
