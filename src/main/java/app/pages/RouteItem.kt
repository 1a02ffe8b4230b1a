package app.pages

/** A leg chip of a route card: a ride ([Trip]) or a change between rides ([Transfer]). */
sealed interface RouteItem
