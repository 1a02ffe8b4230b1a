package app.actions

import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import app.transit.RouteViewModel

/**
 * A click action on [context] with what it captured ([target], [state]), chosen by [index]: the
 * roles of the R8-merged app/actions/ActionRunner.java that the screens in the build use, moved here
 * under the name their callers use: 2, a pinned route of the My tab (the route's type and id
 * entries) opens the route.
 */
class ActionRunner(private val context: Any?, private val target: Any?, private val state: Any?, private val index: Int) : d8.a_2 {
    override fun invoke(): Any? {
        when (index) {
            2 -> {
                val transportType = (target as Map.Entry<*, *>).key as TransportType
                // The route id is narrowed to a short.
                val sequence = ((state as Map.Entry<*, *>).key as RouteRef).id
                RouteViewModel.openRoute(context as RouteViewModel, transportType, sequence)
                return Unit
            }
            else -> throw IllegalArgumentException("ActionRunner kind $index")
        }
    }
}
