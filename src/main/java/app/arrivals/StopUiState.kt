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
)
