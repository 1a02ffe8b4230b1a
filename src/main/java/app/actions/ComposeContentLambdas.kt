package app.actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.compose.content.dateTimeSection
import app.nav.state.NavGraphNode
import app.navigation.Navigator
import app.transit.TransitScreen
import app.widget3.ConfigurationAction
import app.widget3.TimetableViewModel
import bridge.Call

/**
 * Composable content of navigation destinations; [kind] selects which one is rendered. The roles
 * of the R8-merged app/actions/ComposeContentLambda.kt that the screens in the build use, moved here
 * under the name their callers use: 0, the home screen's Routes tab (the route search, [first] the
 * scaffold's padding, [second] the navigation to the optimal routes, app.routes.NavLambda). Mended:
 * the padding was cast to app.layout.LayoutData, which the tab graph (MainTabsContent) never hands
 * it. 2, the stop board widget configuration's stop pick.
 */
class ComposeContentLambda(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /** p3 is always the Composer. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> Call.composable(p3 as Composer) {
            dateTimeSection(
                first as PaddingValues,
                second as Navigator,
            )
        }

        2 -> {
            val composer = p3 as Composer
            composer.startReplaceGroup(-522119855)
            val viewModel = first as TimetableViewModel
            val data = second as NavGraphNode
            // Using or rather than || evaluates both changedInstance calls, so each one records
            // its value in the slot table on every pass.
            val changed = composer.changedInstance(viewModel) or composer.changedInstance(data)
            var action = composer.rememberedValue()
            if (changed || action === Composer.Empty) {
                action = ConfigurationAction(viewModel, data, 1)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()
            TransitScreen(
                action as ConfigurationAction,
                composer,
                0,
            )
        }

        else -> throw IllegalArgumentException("ComposeContentLambda kind $kind")
    }
}
