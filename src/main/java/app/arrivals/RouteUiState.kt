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

 /** The row as the My tab's loaders build it: the route's id, its number and its direction. */
 constructor(routeRef: Short, transportType: TransportType, name: String, subtitle: String, isPinned: Boolean) :
  this(RouteRef(routeRef), transportType, name, subtitle, isPinned)

 /** The route's id (a short), as the compiled callers read it. */
 @JvmField
 val routeId: Short = id.id
}
