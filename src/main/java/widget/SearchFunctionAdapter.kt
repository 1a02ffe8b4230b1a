/*
 * Runs one of seven two-argument actions, chosen by caseId, against the bound receiver, casting
 * the receiver and both arguments to the types that action expects. A mismatched type fails with
 * ClassCastException. Cases 0, 1 and the fallback return a result; the others return Unit.
 */
package widget

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHolder
import analytics.ErrorLogger
import async.ResultCallback
import controller.Controller
import app.cache.keys.RouteSelectedEvent
import functions.ContentSlot
import history.RouteEvent
import items.ItemSource
import kotlin.jvm.internal.j_2
import transport.ui.MainViewModel
import observer.StateObserver
import options.Options
import transit.planner.RoutePlanner
import request.Request
import state.StateSnapshot
import app.timetable.model.RouteRef
import app.timetable.model.TransportType

// Bound function reference whose target is chosen by caseId.
class SearchFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : j_2(arity, flags, owner, receiver, name, signature), ContentSlot {

    /**
     * caseId values 0 to 5 are matched explicitly; any other value goes to the route-planner case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseId) {
            0 -> {
                val groups = p1 as ItemSource
                val pos = (p2 as Number).toInt()
                val receiver = this.receiver as WidgetItems
                // Placeholder positions short-circuit to false before itemAt is reached, so only
                // real items are asked isEnabled; the result is stored on the receiver and also
                // returned.
                val enabled = !(groups.isPlaceholder(pos)) && groups.itemAt(pos).isEnabled()
                receiver.enabled = enabled
                return enabled
            }
            1 -> return Controller.handle(receiver as Controller, p1 as Request, p2 as Options)
            2 -> {
                (receiver as StateObserver).onStateChanged(p1 as StateSnapshot, p2 as StateSnapshot)
                return Unit
            }
            3 -> {
                val transportType = p1 as TransportType
                val routeId = (p2 as RouteRef).id
                val receiverViewModel = receiver as MainViewModel
                // The selection event is posted and the route recorded in the search repository
                // before search() runs, and analytics are logged last.
                receiverViewModel.stopsViewModel.routeSelections.post(RouteSelectedEvent(transportType, routeId))
                val routeEvent = RouteEvent(transportType, routeId)
                receiverViewModel.searchRepository.add(routeEvent)
                receiverViewModel.search()
                val ordinal = transportType.ordinal
                // The capacity of 2 matches the two keys put below; the transport type is stored
                // as its ordinal.
                val bundle = Bundle(2)
                bundle.putInt("transportType", ordinal)
                bundle.putShort("routeId", routeId)
                // A failing analytics call is only logged, so it cannot undo the selection or
                // search already done.
                try {
                    val analytics = AnalyticsHolder.analytics
                    analytics.logEvent("b_search_route_click", bundle)
                } catch (e: Exception) {
                    ErrorLogger.instance.error("Failed to log the event=b_search_route_click.", e)
                }
                return Unit
            }
            4 -> {
                (receiver as RecyclerView).w0((p1 as Number).toInt(), (p2 as Number).toInt(), false)
                return Unit
            }
            5 -> {
                // toInt truncates fractional values, so a Double of 2.7 scrolls by 2.
                val x = (p1 as Number).toInt()
                val y = (p2 as Number).toInt()
                (receiver as RecyclerView).scrollBy(x, y)
                return Unit
            }
            else -> return RoutePlanner.joinLegs(receiver as RoutePlanner, p1 as List<*>, p2 as ResultCallback)
        }
    }
}
