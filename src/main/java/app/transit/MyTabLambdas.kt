/*
 * Adapts untyped flow callbacks to the My tab's typed loaders. Each callback casts its arguments
 * to what its loader expects and forwards them, together with the view model and the section's
 * position in the tab. The view model supplies the state, and the index says where the result
 * belongs. The continuation argument is accepted but never kept.
 */
package app.transit

import app.arrivals.RouteUiState
import app.data.history.EntryValue
import app.timetable.model.ArrivalsIndex
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import lang.Result

/*
 * The compiled suspend lambdas that the My tab's view model and SectionFlowCollector build, under
 * the names they use (their arity and continuation arguments are R8's): each hands its values to
 * the loader it stands for.
 */

/** The device's network state, kept by the view model (RouteViewModel.isOnline). */
class StatusCollector(private val viewModel: RouteViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(status: Any?) {
        // Only a Boolean true counts as online, so false, null or any other value leaves the view
        // model offline.
        viewModel.isOnline = status == true
    }
}

/** The pinned routes' section at its place ([PinnedRoutesLoader]). */
class PinnedRoutesCoroutine(private val viewModel: RouteViewModel, private val index: Int, continuation: Any?) :
    suspend (Any?, Any?) -> Unit {
    /**
     * Generic casts are not checked at run time, so the map and the Result must already carry
     * these key and value types. A wrong element type shows up only when the loader reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pinned: Any?, routes: Any?) = PinnedRoutesLoader(viewModel, index)(
        pinned as Map<TransportType, Set<RouteRef>>, routes as Result<Map<TransportType, Map<RouteRef, RouteLabel>>>,
    )
}

/** The viewed route-stops' section at its place ([ViewedRouteStopsLoader]), made again at each tick. */
class RouteStateCombiner(private val viewModel: RouteViewModel, private val index: Int, continuation: Any?) :
    suspend (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * The first argument only triggers a rebuild: its value is dropped and the loader gets Unit.
     * So every emission rebuilds the section from the current stations, stops and routes.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(trigger: Any?, stations: Any?, stops: Any?, routes: Any?) = ViewedRouteStopsLoader(viewModel, index)(
        Unit, stations as List<EntryValue>, stops as Result<ArrivalsIndex>, routes as Result<Map<TransportType, Map<RouteRef, RouteLabel>>>,
    )
}

/** A section's load failed: it is logged ([FlowErrorHandler], its [kind] the section). */
class ErrorCatcher(arity: Int, continuation: Any?, kind: Int) :
    Function3<Any?, Any?, Any?, Any?> by FlowErrorHandler(arity, null, kind)
