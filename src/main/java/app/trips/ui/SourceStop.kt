/*
 * A trip list item that carries only a stop name, compared by that name as a data class.
 */
package app.trips.ui

data class SourceStop(val name: String) : TripListItem
