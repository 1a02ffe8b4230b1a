/*
 * Hosts the route-stop widget's setup as one nav host: the start destination follows isPinRequest,
 * the transitions come from two WidgetStateMapper instances, and NavGraphBuilderAction adds the
 * destinations with the same controller and view model.
 */
package app.routestop

import S1.x_2
import S1.z_2
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import animation.TransitionScope
import app.widget2.NavGraphBuilderAction
import app.widget2.RouteStopViewModel
import app.widget2.WidgetStateMapper

/**
 * The route-stop widget's configuration: a nav host whose graph NavGraphBuilderAction builds (kind
 * 0: "a" a route is picked, "b/{transportType}/{routeId}" its stop, "c" the finish), screens fading
 * in and out (WidgetStateMapper). A pin from the app starts on "c": its configuration is saved at
 * once.
 */
@Composable
fun RouteLorleVexConfigurationScreen(navController: z_2, viewModel: RouteStopViewModel, isPinRequest: Boolean, modifier: Modifier) {
    NavHost(
        navController = navController,
        startDestination = if (isPinRequest) "c" else "a",
        modifier = modifier,
        enterTransition = { WidgetStateMapper.INSTANCE_ZERO.invoke(TransitionScope(this)) as EnterTransition },
        exitTransition = { WidgetStateMapper.INSTANCE_ONE.invoke(TransitionScope(this)) as ExitTransition },
    ) {
        NavGraphBuilderAction(navController, viewModel).invoke(x_2(this))
    }
}
