package transport.ui

import app.arrivals.RouteUiState
import app.arrivals.StopUiState

/** What the search shows: the history's suggestions ([Suggestions]) or the results ([Results]). */
interface SearchState

/** The search history's queries, newest first, shown while the query is blank. */
data class Suggestions(@JvmField val items: List<*>) : SearchState

/** A past query; [onClick] puts it in the query field. */
class SuggestionItem(@JvmField val name: String, @JvmField val onClick: () -> Unit) : Item(name) {
    override fun getKey(): Any = name
}

/** A found stop: its id, its row and the click that chooses it. */
class StopResult(@JvmField val id: Short, @JvmField val stop: StopUiState, @JvmField val onClick: () -> Unit) : Item("s_$id") {
    override fun getKey(): Any = "s_$id"
}

/** A found route: its number and title as the search compares them, its row and the click that chooses it. */
class RouteResult(@JvmField val route: Route, @JvmField val state: RouteUiState, @JvmField val onClick: () -> Unit) :
    Item("r_${state.key}") {
    override fun getKey(): Any = "r_${state.key}"

    class Route(@JvmField val number: String, @JvmField val title: String)
}
