/*
 * Shows the optimal route details screen as a nav-graph destination by bridging the untyped
 * four-argument call the graph makes to a typed composable. The untyped invoke unwraps the scope
 * and the entry through their real properties, then composes the typed invoke through
 * Call.composable. The typed invoke gets the selection view model from the previous back stack
 * entry, so the details screen and the list it came from read the same instance.
 */
package app.widget2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import animation.ContentScope
import app.details.SelectionDetailsScreen
import app.viewmodels.SelectionViewModel
import bridge.Call
import navigation.BackStackEntry

/**
 * A destination's content, by [mode]: mode 1 is the optimal route details (optimal_route_details),
 * moved out of the R8-merged app/widget2/ConfigurationEffect.kt under the name its caller
 * (AppNavGraph) uses; that file's mode 0 (the widget configuration's selection) stays there. The
 * nav graph wraps it as a destination's content (scope, entry, composer, changed), as its others,
 * the scope and the entry under their bridges (animation.ContentScope, navigation.BackStackEntry).
 */
class ConfigurationEffect(
    private val navController: NavController,
    private val mode: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The graph must pass a Compose Composer, an animation.ContentScope and a
     * navigation.BackStackEntry, or these casts throw ClassCastException.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? =
        Call.composable(composer as Composer) { this((scope as ContentScope).real, (entry as BackStackEntry).real) }

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any mode other than 1 fails with IllegalStateException on first composition.
        check(mode == 1) { "ConfigurationEffect mode $mode" }
        // Remembered per back stack entry, so the selection view model is scoped to the
        // entry before this one (the optimal routes list) and shared from there.
        val ownerEntry = remember(entry) { checkNotNull(navController.previousBackStackEntry) }
        // Passing ownerEntry as the store owner returns the view model that entry already holds,
        // or creates one scoped to it.
        val selectionViewModel: SelectionViewModel = viewModel(viewModelStoreOwner = ownerEntry)
        SelectionDetailsScreen(selectionViewModel)
    }
}
