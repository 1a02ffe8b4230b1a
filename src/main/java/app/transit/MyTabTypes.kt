/*
 * Gives the loaders' names to the types the My tab's flows carry. Every name is a typealias, so it
 * is interchangeable with the type it names and adds no conversion or check.
 */
package app.transit

import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import app.visits.StopVisit

/*
 * The loaders' names for what the My tab's flows carry.
 */

/** A viewed route (the history's). */
typealias BusRouteItem = app.history.RouteEvent

/** A viewed stop (the history's). */
typealias StopPlacemark = StopVisit

/** The routes' labels by transport type. */
typealias RouteCache = Map<TransportType, Map<RouteRef, RouteLabel>>

/** The stop index (an ArrivalsIndex) and the routes' labels, as ViewedStopsCoroutine names them. */
typealias CatalogEntryBytes = app.timetable.model.ArrivalsIndex
/**
 * LabelBytes is the same type as RouteCache, a map of maps from transport type to route labels.
 */
typealias LabelBytes = RouteCache
