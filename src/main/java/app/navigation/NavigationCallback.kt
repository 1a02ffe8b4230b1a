/*
 * Turns a route picked in the widget configuration into navigation to its stops destination, built
 * from the event's transport type name and route id.
 */
package app.navigation

import S1.z_2
import app.actions.NavigationEvent

/**
 * A navigation on the route-stop widget configuration's nav host, by [kind]: 1, a route picked on
 * the first screen opens its stops ("b/{transportType}/{routeId}").
 */
class NavigationCallback(private val navController: z_2, private val kind: Int) : (NavigationEvent) -> Unit {
    override fun invoke(event: NavigationEvent) {
        // Any kind other than 1 fails with IllegalStateException before navigating.
        check(kind == 1) { "NavigationCallback kind $kind" }
        navController.navigate("b/${event.transportType.name}/${event.routeId}")
    }
}
