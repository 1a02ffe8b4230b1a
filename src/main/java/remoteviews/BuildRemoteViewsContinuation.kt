package remoteviews

import app.actions.ActionRunner
import app.arrivals.RouteUiState
import app.coroutines.PinnedRoute
import app.dispatch3.DisplayUtils
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import core.Boxed
import transport.ui.MainViewModel
import transport.ui.RouteResult

/**
 * The search's route index (the step MainViewModel combines the active city's pinned routes and
 * its routes by transport type with; [kind] 1, the only one the program builds): a row for each
 * route, keyed by its normalised number and title, in the order of types and numbers; a failed
 * load of the routes leaves the index as it was.
 */
class BuildRemoteViewsContinuation(private val owner: MainViewModel, completion: Any?, private val kind: Int) :
    suspend (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pinned: Any?, routes: Any?) {
        check(kind == 1) { "Unknown kind=$kind" }
        val routesByType = (routes as Boxed).value as? Map<*, *> ?: return
        val pins = (pinned as Set<*>?).orEmpty()
        val search = owner.stopsViewModel
        val index = LinkedHashMap<String, RouteResult>()
        for (typeEntry in routesByType.entries) {
            val type = typeEntry.key as TransportType
            for (refEntry in (typeEntry.value as Map<*, *>).entries) {
                val ref = refEntry.key as RouteRef
                val label = refEntry.value as RouteLabel
                val state = RouteUiState(ref, type, label.label, label.suffix, PinnedRoute(type, ref.id) in pins)
                val row = RouteResult(RouteResult.Route(label.label, label.suffix), state, ActionRunner(search, typeEntry, refEntry, 5) as () -> Unit)
                // The type goes in a character no query holds, so equal routes of two types both stay.
                index[DisplayUtils.normalize("${label.label} ${label.suffix}") + ('\uE000' + type.ordinal)] = row
            }
        }
        search.routesByStop = index
        search.updateResults()
    }
}
