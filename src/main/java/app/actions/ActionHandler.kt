/*
 * Applies the tab-switching navigation options to a builder for a given nav controller.
 */
package app.actions

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of a home tab's choice (the name app/actions/ActionRunner.java gives
 * them; kind 0, as AppNavGraph's case 0 sets them): back to the tab graph's start, the tabs' state
 * kept and brought back, one copy of a tab.
 */
class ActionHandler(private val navController: NavController, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Only kind 0 is supported; any other kind throws IllegalArgumentException when the
        // options are applied, not at construction.
        require(kind == 0) { "ActionHandler kind $kind" }
        // Pops back to the start destination and saves the popped tabs' state, so that
        // restoreState can bring it back.
        options.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
