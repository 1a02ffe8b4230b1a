package app.arrivals2

import androidx.compose.runtime.State
import app.arrivals.ItemModel

/**
 * A stop of the route on the route stops screen: its place on the route, its name, the tips of its
 * next arrivals (one or two) and what a tap on it does.
 */
data class Stop(
    @JvmField val index: Int,
    @JvmField val name: String,
    @JvmField val arrivals: List<ItemModel>,
    @JvmField val onClick: () -> Unit,
)

/** The route stops screen's state as its list rows read it (app.arrivals2.RouteUiState). */
typealias StopListState = RouteUiState

/** The route's stops (RouteUiState.routeTitle, which ArrivalsLoopStarter fills). */
@Suppress("UNCHECKED_CAST")
val RouteUiState.stops: State<List<Stop>>
    get() = routeTitle as State<List<Stop>>
