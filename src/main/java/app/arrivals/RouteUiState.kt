package app.arrivals

import app.timetable.model.TransportType
import app.timetable.model.RouteRef

data class RouteUiState constructor(
 val id: RouteRef,
 val transportType: TransportType,
 val number: String,
 val name: String,
 val isPinned: Boolean
)
{
 // Combines transport type and route id into one key
 val key: Int = transportType.ordinal * 32767 + id.value
}
