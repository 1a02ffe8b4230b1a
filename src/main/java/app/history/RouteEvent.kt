package app.history

import app.timetable.model.TransportType

/** A viewed route as the My tab's loaders read it: its transport and its id. */
class RouteEvent(@JvmField val transport: TransportType, @JvmField val routeId: Short)
