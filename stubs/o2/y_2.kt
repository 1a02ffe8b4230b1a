// Bridge: navigation-compose's NavGraphBuilder.composable(route, arguments, deepLinks,
// enterTransition, exitTransition, content) in R8's $default form under a minified name (q): the
// mask's bits 2-5 (arguments, deep links, enter, exit) mean the defaults; the content is a
// composable lambda of the entry's scope and back-stack entry.
package o2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.compose.composable
import bridge.Content

object y_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(builder: S1.x_2, route: String, arguments: List<*>?, deepLinks: List<*>?, enter: Any?, exit: Any?, content: Any, mask: Int) =
        builder.composable(
            route,
            if ((mask and 4) != 0) emptyList() else arguments as List<NamedNavArgument>,
            if ((mask and 8) != 0) emptyList() else deepLinks as List<NavDeepLink>,
            if ((mask and 16) != 0) null else enter as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            if ((mask and 32) != 0) null else exit as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            content = Content.of<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
        )
}
