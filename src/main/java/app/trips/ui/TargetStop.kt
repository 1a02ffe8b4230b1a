/*
 * A trip list item holding just a stop name, with data-class equality on it.
 */
package app.trips.ui

data class TargetStop(val name: String) : TripListItem
