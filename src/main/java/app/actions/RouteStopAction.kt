/*
 * invoke throws IllegalStateException for any kind but 4. Otherwise it casts owner and entry and
 * passes both to the static RouteViewModel.onRouteStopClick.
 */
package app.actions

import app.data.history.EntryValue
import app.transit.RouteViewModel

/**
 * A tap of a route-stop row, chosen by [kind]: 4, a viewed route-stop of the My tab ([owner] its view
 * model, [entry] the route-stop) opens its timetable and records the visit.
 */
class RouteStopAction(private val kind: Int, private val owner: Any?, private val entry: Any?) : () -> Unit {
    override fun invoke() {
        check(kind == 4) { "RouteStopAction kind $kind" }
        RouteViewModel.onRouteStopClick(owner as RouteViewModel, entry as EntryValue)
    }
}
