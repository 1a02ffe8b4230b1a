// Bridge: navigation-compose's NavHost(navController, startDestination, modifier,
// contentAlignment, enterTransition, exitTransition, popEnterTransition, popExitTransition,
// builder) under a minified name (g); a null pop transition is the enter or exit one. The builder
// gets the graph's builder as an S1.x_2 (the type compiled code casts its argument to).
package p2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import bridge.Call

object s_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun g(
        navController: S1.z_2, startDestination: String, modifier: Modifier, contentAlignment: Alignment, enter: Any, exit: Any,
        popEnter: Any?, popExit: Any?, builder: Any, composer: Composer, changed: Int,
    ) = Call.composable(composer) {
        val enterTransition = enter as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
        val exitTransition = exit as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        // Kept while the builder is the same, so NavHost builds the graph again only when it changes.
        val build: NavGraphBuilder.() -> Unit = remember(builder) { { (builder as (Any?) -> Any?).invoke(S1.x_2(this)) } }
        NavHost(
            navController, startDestination, modifier, contentAlignment, null as String?, enterTransition, exitTransition,
            (popEnter ?: enter) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            (popExit ?: exit) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            builder = build,
        )
    }
}
