package app.tips

import app.time.OrdinalDate
import app.timetable.model.Arrival

/** The service day an arrival is on (its schedule), as the tips compare it with today. */
val Arrival.date: OrdinalDate get() = schedule
