/*
 * Handles a route picked in the search when called with a transport type and a RouteRef. It posts
 * a RouteSelectedEvent to the receiver's stops view model, records the route in the search
 * repository and runs the receiver's search. It then logs an analytics event with the type's
 * ordinal and the route id. Only caseId 3 is handled.
 */
package widget

import android.os.Bundle
import app.analytics.AnalyticsHolder
import app.cache.keys.RouteSelectedEvent
import app.data.history.RouteEvent
import app.logging.CrashLogger
import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import app.weather.sync.add
import kotlin.jvm.internal.FunctionReferenceImpl
import transport.ui.MainViewModel

/**
 * A bound function reference of the search (MainViewModel::onRouteClicked, [caseId] 3): the role
 * R8 merged into widget/SearchFunctionAdapter.kt as case 3 (moved). A found route chosen: the
 * choice goes to the screen, which opens the route's stops, the route to the viewed routes and the
 * query to the history.
 */
class SearchFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any other caseId throws IllegalStateException with "Unknown case=" and the id, before
        // any argument is read.
        check(caseId == 3) { "Unknown case=$caseId" }
                // p1 must be a TransportType, p2 a RouteRef and the bound receiver a
                // MainViewModel; otherwise ClassCastException is thrown.
                val transportType = p1 as TransportType
                val routeId = (p2 as RouteRef).id
                val receiverViewModel = receiver as MainViewModel
                // The selection is posted before the history entry is added and search() runs, so
                // the stops view sees it even if search fails.
                receiverViewModel.stopsViewModel.searchEvents.g(RouteSelectedEvent(transportType, routeId))
                val routeEvent = RouteEvent(transportType, routeId)
                receiverViewModel.searchRepository.add(routeEvent)
                receiverViewModel.search()
                val ordinal = transportType.ordinal
                // Capacity 2 matches the two values put below.
                val bundle = Bundle(2)
                // The enum ordinal is logged, so reordering TransportType changes the logged
                // values.
                bundle.putInt("transportType", ordinal)
                bundle.putShort("routeId", routeId)
                // Analytics failures are only logged, so the route click still completes.
                try {
                    // Getting the analytics object is also inside the try, so a failure there is
                    // logged the same way.
                    val analytics = AnalyticsHolder.analytics
                    analytics.logEvent("b_search_route_click", bundle)
                } catch (e: Exception) {
                    CrashLogger.error("Failed to log the event=b_search_route_click.", e)
                }
                // Unit is returned whether or not the analytics call succeeded.
                return Unit
    }
}
