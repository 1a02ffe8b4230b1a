/*
 * A RouteItem giving a transport type, a route number and a departure time.
 */
package app.pages

import app.time.Time
import app.timetable.model.TransportType

data class Trip(val transportType: TransportType, val routeNumber: String, val departure: Time) :
    RouteItem
