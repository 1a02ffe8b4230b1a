package app.search

/** The search whose optimal routes are shown (the route search's parameters). */
typealias SearchQuery = routeparams.RouteSearchParams
