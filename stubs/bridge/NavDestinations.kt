// Bridge: a destination of compiled code's nav graphs (o2.y_2.q, navcompose.ComposableDestinations):
// its content, a compiled composable lambda of (scope, back stack entry), gets them under the
// names compiled code casts them to (animation.ContentScope, navigation.BackStackEntry); its
// deep links and enter/exit transitions (null: the host's) go to Navigation as they are.
package bridge

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object NavDestinations {
    @Suppress("UNCHECKED_CAST")
    fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: Any) =
        composable(builder, route, arguments, null, null, null, content)

    @Suppress("UNCHECKED_CAST")
    fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, deepLinks: List<*>?, enter: Any?, exit: Any?, content: Any) {
        builder.composable(
            route,
            (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>,
            (deepLinks ?: emptyList<NavDeepLink>()) as List<NavDeepLink>,
            enter as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
            exit as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
        ) { entry ->
            (content as ComposableLambda).invoke(animation.ContentScope(this), navigation.BackStackEntry(entry), currentComposer, 0)
        }
    }
}
