// Bridge: navigation-compose's NavHost(navController, startDestination, modifier,
// contentAlignment, enterTransition, exitTransition, popEnterTransition, popExitTransition,
// builder) under a minified name (g); a null pop transition is the enter or exit one. The graph is
// built, as NavHost builds it, with an S1.x_2 (the builder compiled code casts its argument to),
// again when the start or the builder changes.
package p2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import bridge.Call

object s_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun g(
        navController: S1.z_2, startDestination: String, modifier: Modifier, contentAlignment: Alignment, enter: Any, exit: Any,
        popEnter: Any?, popExit: Any?, builder: Any, composer: Composer, changed: Int,
    ) = Call.composable(composer) {
        val graph = remember(startDestination, builder) {
            S1.x_2(navController.navigatorProvider, startDestination, null).apply { (builder as (Any?) -> Any?).invoke(this) }.build()
        }
        val enterTransition = enter as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
        val exitTransition = exit as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        NavHost(
            navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
            (popEnter ?: enter) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            (popExit ?: exit) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        )
    }
}
