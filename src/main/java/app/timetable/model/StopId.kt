package app.timetable.model

/** A stop's id as the trip screen's points name it (SortKey, the id class the timetable files serialize as StopId). */
typealias StopId = SortKey
