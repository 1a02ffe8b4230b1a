/*
 * Draws a widget configuration screen inside a full-size box whose background is the color read
 * from w0_2.a.current.p. Mode 0 shows the route-stop screen, and any other mode shows the
 * timetable board screen. The two-argument invoke is the entry point the composition calls. It
 * hands the composer to the composable invoke, which reads the lazy view model when it first
 * composes.
 */
package app.widget2

import S.w0_2
import S1.z_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bridge.background
import bridge.current
import androidx.compose.runtime.Composer
import app.routestop.RouteLorleVexConfigurationScreen
import app.timetableboard.StopTimetableBoardWidgetConfigurationScreen
import app.widget3.TimetableViewModel

internal class ConfigurationContent(
    private val navController: z_2,
    private val isPinRequest: Boolean,
    private val viewModel: Lazy<*>,
    private val mode: Int,
) : (Any?, Any?) -> Any? {
    /** As compiled code calls it: a composable lambda of the composer and its change flags. */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The composer argument must be a Composer, or this cast throws. The change flags are not
        // used.
        bridge.Call.composable(composer as Composer) { invoke() }
        return Unit
    }

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> Box(Modifier.fillMaxSize().background(w0_2.a.current.p)) {
                // In mode 0 the lazy value must be a RouteStopViewModel, or the cast fails during
                // composition.
                RouteLorleVexConfigurationScreen(
                    navController,
                    viewModel.value as RouteStopViewModel,
                    isPinRequest,
                    Modifier.fillMaxSize(),
                )
            }

            else -> Box(Modifier.fillMaxSize().background(w0_2.a.current.p)) {
                // In any mode other than 0 the lazy value must be a TimetableViewModel.
                StopTimetableBoardWidgetConfigurationScreen(
                    navController,
                    viewModel.value as TimetableViewModel,
                    isPinRequest,
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}
