package app.trips

import app.timetable.model.StopId

/** One stop of a trip with its display name and arrival time. */
data class TripPoint(val stopId: StopId, val stopName: String, val arrivesAt: String)
