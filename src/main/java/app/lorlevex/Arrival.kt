/*
 * Holds one row of arrival data for the timetable list, plus the handler that runs when the row is
 * tapped.
 */
package app.lorlevex

import app.actions.UiEventHandler
import app.timetable.model.TransportType

data class Arrival(
    val uuid: String,
    val transportType: TransportType,
    val routeNumber: String,
    val routeDirection: String,
    val arrivesAt: String,
    @JvmField
    val arrivesInMinutes: Int,
    val onClick: UiEventHandler,
)
