/*
 * Keeps a failed search (Error) apart from a finished one whose list may be empty (Found).
 */
package app.pages

/** What a search for optimal routes gave: the routes found (maybe none), or an error. */
sealed interface RoutesResult {
    data object Error : RoutesResult

    data class Found(val routes: List<Route>) : RoutesResult
}
