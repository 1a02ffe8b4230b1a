/*
 * Routes one start destination's composable call to a screen chosen by mode, and hands that screen
 * the navigator stored as target. The scope, back stack entry and change flags that Compose passes
 * are ignored, and every screen is called with change flags 0.
 */
package app.widget2

import androidx.compose.runtime.Composer
import app.cities.cityScreen
import app.navigator.Navigator
import destinations.destinationScreen
import overview.overviewScreen

/**
 * The contents of the start destinations as the nav graph builds them (app/actions/AppNavGraph
 * kind 16: new WidgetLambda(navigation, mode) in a composable lambda; Compose calls it with the
 * animated content scope, the back stack entry, the composer and its change flags): mode 2 is
 * choose_city, 3 load_city_data, 4 (and any above 3) login, each screen handed the navigation that
 * leads on from it. These are kinds 2-4 of the R8-merged app/widget2/WidgetLambda.java, moved here
 * under the name their caller uses; its kinds 0-1 are the widget configurations' finish screens.
 */
class WidgetLambda(@JvmField val target: Any?, @JvmField val mode: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // The cast runs before the mode is checked, so a target that is not a Navigator throws
        // ClassCastException for every mode.
        @Suppress("UNCHECKED_CAST")
        val navigator = target as Navigator
        // Only 2 and 3 are matched, so every other mode goes to the overview screen, including 0,
        // 1 and negative values.
        when (mode) {
            2 -> cityScreen(navigator, composer as Composer, 0)
            3 -> destinationScreen(navigator, composer as Composer, 0)
            else -> overviewScreen(navigator, composer as Composer, 0)
        }
        return Unit
    }
}
