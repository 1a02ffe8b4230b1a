/*
 * Builds the transport screen's tabs and keeps them current. Each city emission cancels running
 * loads and resets every tab to SecondaryKey; showing an idle tab sets PrimaryKey and starts a
 * collector of the pinned routes, and each pinned set rebuilds that tab's RoutesList. The tabs sit
 * as a list in a ValueBox in pinnedRoutesState, and tabLoads maps each loading type to its Job.
 */
package app.route

import androidx.lifecycle.viewModelScope
import app.arrivals.RouteUiState
import app.coroutines.PinnedRoute
import app.dispatch2.ActionDispatcher
import app.flow.CityResolverHolder
import app.flow.IntValue
import app.flow.PrimaryKey
import app.flow.SecondaryKey
import app.flow.ValueBox
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The transport view model's collector of the active city's routes (TransportViewModel.cityFlow):
 * one tab per transport type, each idle until its page is first shown.
 */
class PinSessionState(private val viewModel: TransportViewModel, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(routes: Any?) {
        val byType = routes as Map<TransportType, Map<RouteRef, RouteLabel>>
        // Old collectors are cancelled before routesByType changes, so none writes the previous
        // city's routes into the new tabs.
        viewModel.tabLoads.values.forEach { (it as Job).cancel() }
        viewModel.tabLoads.clear()
        viewModel.routesByType = byType
        // SecondaryKey marks a tab idle, which requestTab checks, so after a city change every tab
        // loads again when shown.
        val tabs = byType.keys.map { Tab(it, SecondaryKey.instance) }
        (viewModel.screenState.holder as TransportStateHolder).pinnedRoutesState.value = ValueBox(tabs)
    }
}

/**
 * The one-time hint of the transport screen: when the legacy settings migration moved pinned
 * routes (flag "b"), the screen's host is told once how pinning works now.
 */
class LoadLargeViewsContinuation(
    private val flags: ActionDispatcher,
    private val viewModel: TransportViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared whether or not trySend took the hint, so the hint is attempted once
        // per set flag.
        if (flags.check("b")) {
            viewModel.screenState.events.trySend(IntValue(R.string.transport_hint))
            flags.clear("b")
        }
    }
}

/**
 * A tab's page is shown: the first time, its routes load (placeholder rows meanwhile), the pinned
 * ones again on top, and they follow the pinned routes from then on.
 */
@JvmName("requestTab")
internal fun TransportViewModel.requestTab(tab: Tab) {
    // A tab already loading or loaded is left as is, so showing its page again starts no second
    // collector.
    if (tab.content !== SecondaryKey.instance) return
    val type = tab.transportType
    setTabContent(type, PrimaryKey.instance)
    val routes = routesByType[type].orEmpty()
    tabLoads[type] = viewModelScope.launch {
        // onStart emits an empty set first, so the list shows at once with nothing pinned until
        // the stored pins arrive.
        routeFilters.activeCityFlow.onStart { emit(emptySet<PinnedRoute>()) }.collect { pinned ->
            setTabContent(type, ValueBox(routesList(tab, routes, pinned as Set<*>)))
        }
    }
}

private fun TransportViewModel.setTabContent(type: TransportType, content: CityResolverHolder) {
    val holder = screenState.holder as TransportStateHolder
    @Suppress("UNCHECKED_CAST")
    val tabs = ((holder.pinnedRoutesState.value as? ValueBox)?.value as? List<Tab>) ?: return
    holder.pinnedRoutesState.value = ValueBox(tabs.map { if (it.transportType == type) it.copy(content = content) else it })
}

/** All routes of the tab's type by number, and the pinned ones among them. */
private fun TransportViewModel.routesList(tab: Tab, routes: Map<RouteRef, RouteLabel>, pinned: Set<*>): RoutesList {
    val all = ArrayList<RouteItem>(routes.size)
    val top = ArrayList<RouteItem>()
    // Entries sort by their RouteLabel's natural order, and the pinned list keeps that order.
    for (entry in routes.entries.sortedBy { it.value }) {
        val isPinned = PinnedRoute(tab.transportType, entry.key.id) in pinned
        val route = RouteUiState(entry.key, tab.transportType, entry.value.label, entry.value.suffix, isPinned)
        val item = RouteItem(route, ActionRunner(this, tab, entry, 6), ActionRunner(this, tab, route, 7))
        all.add(item)
        if (isPinned) top.add(item)
    }
    return RoutesList(top, all)
}
