package app.cache.keys

import app.timetable.model.TransportType

/** Identifies a route by its transport, title and subtitle. */
data class LookupKey(
    val owner: TransportType,
    val title: String,
    val subtitle: String,
)
