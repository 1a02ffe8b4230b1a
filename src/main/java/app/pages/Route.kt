/*
 * Holds one route's times, legs and click action, and construction throws IllegalStateException if
 * legs is empty.
 */
package app.pages

import app.time.Time

data class Route(
    val duration: Time,
    val departure: Time,
    val arrival: Time,
    val legs: List<RouteItem>,
    val onClick: () -> Unit,
) {
    init {
        check(legs.isNotEmpty()) { "Legs list can't be empty." }
    }
}
