package results

import app.time.Time

/** The walk between two different stops: its length in metres and its time. */
data class RouteDistance(val distanceMeters: Float, val walkingTime: Time)
