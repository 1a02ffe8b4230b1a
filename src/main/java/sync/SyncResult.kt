package sync

import app.timetable.model.RouteLabel
import app.timetable.model.Stop
import app.timetable.model.TransportType

/** What differs between two versions of a city's timetable (app.city.RecordSync). */
class SyncResult(
    val routes: Map<TransportType, Set<RouteLabel>>,
    val stops: Set<Stop>,
)
