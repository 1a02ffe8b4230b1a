package app.actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.compose.content.dateTimeSection
import app.navigation.Navigator
import bridge.Call

/**
 * Composable content of navigation destinations; [kind] selects which one is rendered. The roles
 * of the R8-merged app/actions/ComposeContentLambda.kt that the screens in the build use, moved here
 * under the name their callers use: 0, the home screen's Routes tab (the route search, [first] the
 * scaffold's padding, [second] the navigation to the optimal routes, app.routes.NavLambda). Mended:
 * the padding was cast to app.layout.LayoutData, which the tab graph (MainTabsContent) never hands
 * it.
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

        else -> throw IllegalArgumentException("ComposeContentLambda kind $kind")
    }
}
