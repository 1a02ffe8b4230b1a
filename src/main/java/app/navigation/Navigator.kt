package app.navigation

import app.pages.Route
import app.search.SearchQuery

/** Where the routes screens' navigation goes (the nav graph's destinations). */
interface Navigator {
    /** The route search made [query]: open its optimal routes. */
    fun onSearch(query: SearchQuery)

    /** The optimal route [event] of [query] was tapped: open its details. */
    fun onRouteEvent(event: Route, query: SearchQuery)
}
