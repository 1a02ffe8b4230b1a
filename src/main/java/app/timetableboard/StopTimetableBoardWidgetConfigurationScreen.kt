/*
 * Hosts the stop board widget's configuration flow in a single navigation host and picks its first
 * screen from how the configuration was started. ConfigurationAction builds the destinations and
 * receives the same view model and controller as the host, so its screens share state with the
 * host.
 */
package app.timetableboard

import S1.z_2
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import animation.TransitionScope
import app.nav.state.GraphBuilder
import app.widget3.ConfigurationAction
import app.widget3.TimetableFactory
import app.widget3.TimetableViewModel

/**
 * The stop board widget's configuration: a nav host whose graph ConfigurationAction builds (kind 0:
 * "a" a stop is picked, "b" the finish), screens fading in and out (TimetableFactory). A pin from the
 * app starts on "b": its configuration is saved at once.
 */
@Composable
fun StopTimetableBoardWidgetConfigurationScreen(navController: z_2, viewModel: TimetableViewModel, isPinRequest: Boolean, modifier: Modifier) {
    // Both transitions come from TimetableFactory factories that are wrapped in a TransitionScope
    // and then cast. So stopFactory must yield an EnterTransition and routeFactory an
    // ExitTransition.
    NavHost(
        navController = navController,
        startDestination = if (isPinRequest) "b" else "a",
        modifier = modifier,
        enterTransition = { TimetableFactory.stopFactory.invoke(TransitionScope(this)) as EnterTransition },
        exitTransition = { TimetableFactory.routeFactory.invoke(TransitionScope(this)) as ExitTransition },
    ) {
        // Kind 0 selects ConfigurationAction's graph-building role. GraphBuilder wraps the NavHost
        // builder receiver that it adds the destinations to.
        ConfigurationAction(viewModel, navController, 0).invoke(GraphBuilder(this))
    }
}
