package app.widget2

import S1.h_2
import S1.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.navigation.NavigationCallback
import app.selection.SelectionScreen
import t.f_2

/**
 * The route-stop widget configuration's first destination ("a"): the route pick, which opens the
 * route's stops (NavigationCallback kind 1).
 */
internal class StartScreenContent(
    private val navController: z_2,
    private val mode: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /** As the nav graph's compiled content lambda calls it (scope, entry, composer, change flags). */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        bridge.Call.composable(composer as Composer) { invoke(scope as f_2, entry as h_2) }
        return Unit
    }

    @Composable
    operator fun invoke(scope: f_2, entry: h_2) {
        when (mode) {
            0 -> {
                // Remembered per navController so the callback object is kept across
                // recompositions.
                val onSelected = remember(navController) { NavigationCallback(navController, 1) }
                SelectionScreen(onSelected)
            }

        }
    }
}
