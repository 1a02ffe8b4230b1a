package app.arrivals

import app.timetable.model.SortKey

/** State of one stop in the stop list. */
data class StopUiState(
    val id: SortKey,
    @JvmField
    val name: String,
    val routesDirection: String,
    @JvmField
    val transport: Map<*, *>,
    @JvmField
    val isPinned: Boolean,
) {
    /** A stop's row as the My tab's pinned stops build it (the stop's id). */
    constructor(id: Short, name: String, routesDirection: String, transport: Map<*, *>, isPinned: Boolean) :
        this(SortKey(id), name, routesDirection, transport, isPinned)
}
