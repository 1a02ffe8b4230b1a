package app.arrivals

import app.timetable.model.TransportType
import app.timetable.model.RouteRef

data class RouteUiState constructor(
 val id: RouteRef,
 val transportType: TransportType,
 @JvmField
 val number: String,
 @JvmField
 val name: String,
 @JvmField
 val isPinned: Boolean
)
{
 // Combines transport type and route id into one key
 val key: Int = transportType.ordinal * 32767 + id.id

 /** The route's id (a short), as the compiled callers read it. */
 @JvmField
 val routeId: Short = id.id
}
