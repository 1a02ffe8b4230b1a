/*
 * Maps a list item to its lazy-list key or content type, with the variant chosen by an int. Any
 * other int throws.
 */
package app.screens

import app.route.RouteItem

/**
 * Keys and content types of list items (R8-merged selectors; [kind] picks one): 1 and 5 are the
 * keys of a pinned and of a listed route (a route is in both lists, so the two differ), 4 and 6
 * their content types.
 */
class ItemSelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        // The prefix keeps the keys distinct when a route is in both lists: key k becomes
        // "pinned_k" here and stays "k" in kind 5.
        1 -> "pinned_" + (item as RouteItem).routeUiState.key
        4 -> "pinned_route"
        5 -> (item as RouteItem).routeUiState.key
        6 -> "route"
        else -> throw IllegalArgumentException("ItemSelector kind $kind")
    }
}
