package app.trips.ui

/** A row of an optimal route's details: the stops it starts and ends at, its rides, waits and walks. */
sealed interface TripListItem
