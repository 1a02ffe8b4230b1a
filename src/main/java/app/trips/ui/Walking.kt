/*
 * A trip list item holding a walk's duration and its distance in meters.
 */
package app.trips.ui

import app.time.Time

data class Walking(val duration: Time, val distanceMeters: Int) : TripListItem
