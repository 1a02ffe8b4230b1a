// Bridge: navigation-compose's NavHost(navController, startDestination, modifier,
// contentAlignment, enterTransition, exitTransition, popEnterTransition, popExitTransition,
// builder) under an invented name, as the root navigation (app.transit4.TransitKeys.homeScreen)
// calls it: the modifier and alignment unwrapped, the transitions given their scope as an
// app.transition.TransitionScope (a null pop transition is the enter or exit one), the builder its
// graph's builder as an S1.x_2.
package app.nav.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import app.transition.TransitionScope
import bridge.Call

object NavHosts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun navHost(
        navController: S1.z_2, startDestination: String, modifier: app.filter.Modifier, alignment: app.filter.Alignment,
        enter: Any, exit: Any, popEnter: Any?, popExit: Any?, builder: Any, composer: Composer, changed: Int,
    ) = Call.composable(composer) {
        val build: NavGraphBuilder.() -> Unit = remember(builder) { { (builder as (Any?) -> Any?).invoke(S1.x_2(this)) } }
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            remember(enter) { { (enter as (Any?) -> Any?).invoke(TransitionScope(this)) as EnterTransition } }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            remember(exit) { { (exit as (Any?) -> Any?).invoke(TransitionScope(this)) as ExitTransition } }
        // The graph's route argument is always null here, and the changed argument is ignored.
        NavHost(
            navController, startDestination, modifier.real, alignment.real, null as String?, enterTransition, exitTransition,
            if (popEnter == null) enterTransition else { { (popEnter as (Any?) -> Any?).invoke(TransitionScope(this)) as EnterTransition } },
            if (popExit == null) exitTransition else { { (popExit as (Any?) -> Any?).invoke(TransitionScope(this)) as ExitTransition } },
            builder = build,
        )
    }
}
