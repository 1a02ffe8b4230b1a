package app.visits

import app.timetable.model.TransportType

/** A route of the My tab tapped, as the view model records it in the viewed routes. */
class RouteVisit(@JvmField val transport: TransportType, @JvmField val routeId: Short)

/** A stop tapped or viewed, as the My tab records and reads the viewed stops. */
class StopVisit(@JvmField val stopId: Short)
