/*
 * A trip list item grouping a route's transport type, number and direction with its first
 * departure, last arrival and stops.
 */
package app.trips.ui

import app.timetable.model.RouteDetails
import app.timetable.model.TransportType

data class Trip(
    val transportType: TransportType,
    val routeNumber: String,
    val routeDirection: String,
    val firstStopDeparture: RouteDetails,
    val lastStopArrival:RouteDetails,
    val stops: List<RouteDetails>,
) : TripListItem
