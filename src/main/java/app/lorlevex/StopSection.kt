/*
 * Lets callers that pass a composer use the route stops tabs screen. A tapped stop is handed to
 * action, while taps on arrivals do nothing.
 */
package app.lorlevex

import androidx.compose.runtime.Composer
import app.arrivals2.StopScreens
import app.widget2.NavGraphBuilderAction
import bridge.Call

/**
 * The route-stop widget configuration's stop pick ("b/{transportType}/{routeId}"), as compiled code
 * calls it (with its composer): the route's stops as the route stops screen shows them; a tapped
 * stop goes to [action] (NavGraphBuilderAction kind 1: saved, then the finish screen).
 */
fun StopSection(action: NavGraphBuilderAction, composer: Composer, changed: Int) = Call.composable(composer) {
    StopScreens.TabsScreen(onStopClick = { action.invoke(it) }, onArrivalClick = {})
}
