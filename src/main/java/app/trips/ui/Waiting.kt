/*
 * A trip list item holding only the length of a wait, as a Time.
 */
package app.trips.ui

import app.time.Time

data class Waiting(val duration: Time) : TripListItem
