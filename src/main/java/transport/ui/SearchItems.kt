/*
 * Declares the search's state types and the three row kinds the list draws, each with a string key
 * built from its data. The typealiases supply the names the list renderer dispatches on.
 */
package transport.ui

import app.arrivals.RouteUiState
import app.arrivals.StopUiState

/** What the search shows: the history's suggestions ([Suggestions]) or the results ([Results]). */
interface SearchState

/** The search history's queries, newest first, shown while the query is blank. */
data class Suggestions(@JvmField val items: List<*>) : SearchState

/** A past query; [onClick] puts it in the query field (the search's rows call it a TextItem). */
class SuggestionItem(@JvmField val text: String, @JvmField val onClick: () -> Unit) : Item(text) {
    /**
     * Two suggestions with the same text get the same key.
     */
    override fun getKey(): Any = text
}

/** A found stop: its id, its row and the click that chooses it (a StopItem to the rows). */
class StopResult(@JvmField val id: Short, @JvmField val stop: StopUiState, @JvmField val onClick: () -> Unit) : Item("s_$id") {
    /**
     * A stop's key is "s_" plus its id, so id 7 gives "s_7".
     */
    override fun getKey(): Any = "s_$id"
}

/**
 * A found route: its number and title as the search compares them, its row ([item]) and the click
 * that chooses it (an IconItem to the rows).
 */
class RouteResult(@JvmField val route: Route, @JvmField val item: RouteUiState, @JvmField val onClick: () -> Unit) :
    Item("r_${item.key}") {
    /**
     * The "r_" prefix keeps route keys apart from stop keys: route key 7 gives "r_7", while stop
     * id 7 gives "s_7".
     */
    override fun getKey(): Any = "r_${item.key}"

    class Route(@JvmField val number: String, @JvmField val title: String)
}

typealias TextItem = SuggestionItem
typealias StopItem = StopResult
typealias IconItem = RouteResult
