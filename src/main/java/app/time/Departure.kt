package app.time

import app.trips.ui.SourceStop

/** When and from where a route leaves: the first ride's time at the stop it is boarded. */
data class Departure(val time: Time, val stop: SourceStop)
