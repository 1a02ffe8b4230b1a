package mapping

import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.TransportType

/**
 * A stop of the timetable's index as the stop lists show it: [map] hands [factory] the stop's id,
 * its name, where its routes go (the last stops of the route directions that call there, other
 * than this stop where there are others) and, per transport type, the numbers of those routes, in
 * the order of their numbers.
 */
object StopMapper {
    @JvmStatic
    fun map(stop: Stop, routesByType: Map<*, *>, factory: Function4<Any?, Any?, Any?, Any?, Any?>): Any? {
        val ends = LinkedHashSet<String>()
        val numbers = LinkedHashMap<TransportType, Set<String>>()
        for ((type, refs) in stop.attributes) {
            val labels = (routesByType[type] as Map<*, *>?).orEmpty()
            val routes = refs.mapNotNull { labels[it] as RouteLabel? }.sorted()
            routes.mapTo(ends) { it.suffix.substringAfterLast(" — ") }
            numbers[type] = routes.mapTo(LinkedHashSet()) { it.label }
        }
        // A direction that ends here does not go towards this stop, unless every one that calls ends here.
        val towards = ends.filter { it != stop.stopCode }.ifEmpty { ends }
        return factory.invoke(SortKey(stop.sequence), stop.stopCode, towards.joinToString(", "), numbers)
    }
}
