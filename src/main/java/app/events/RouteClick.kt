package app.events

import app.timetable.model.TransportType

/** A route tapped on the My tab: the screen opens its stops. */
data class RouteClick(@JvmField val transportType: TransportType, @JvmField val routeId: Short)
