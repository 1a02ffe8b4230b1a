/*
 * Holds one route's transport type, number and name for a list row.
 */
package app.screens

import app.timetable.model.TransportType

data class Route(
    val transportType: TransportType,
    val number: String,
    val name: String,
)
