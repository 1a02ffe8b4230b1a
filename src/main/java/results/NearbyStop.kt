package results

import app.time.Time
import app.timetable.model.SortKey

/** A stop [to] within walking distance of the stop [from]: the walk's time and its length in metres. */
data class NearbyStop(val from: SortKey, val to: SortKey, val walkingTime: Time, val distanceMeters: Float)
