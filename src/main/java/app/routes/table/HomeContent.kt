package app.routes.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.MainViewModel
import app.flow.CollectEvents
import app.routes.NavLambda
import app.screens.Screens
import bridge.Call
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The nav graph's "home" destination (app/actions/AppNavGraph case 16), a (scope, entry) body: the
 * home screen ([Screens.MainScreen]) with its view model, the navigations the graph hands it
 * (AppNavGraph's 12 to 15 for the tabs' routes, route stops, stops and trips, 3 the search;
 * NavLambda's 8 the optimal routes, 9 the My tab's settings, 2 to 4 the menu's screens), and
 * [onCityDataNotReady] (NavLambda 7) when the city's data is not ready.
 */
class HomeContent(
    private val onCityDataNotReady: NavLambda,
    private val openRouteStops: (Any?) -> Any?,
    private val openRouteStopTimetable: (Any?) -> Any?,
    private val openTimetableBoard: (Any?) -> Any?,
    private val openTrip: (Any?) -> Any?,
    private val openOptimalRoutes: NavLambda,
    private val openMyTabSettings: NavLambda,
    private val openSearch: (Any?) -> Any?,
    private val openTimetable: NavLambda,
    private val openDayShifts: NavLambda,
    private val openSettings: NavLambda,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        Call.composable(composer as Composer) { Home() }
        return Unit
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun Home() {
        val viewModel: MainViewModel = viewModel()
        val state = viewModel.screenState
        CollectEvents(state.commandChannel as ReceiveChannel<Any?>) { onCityDataNotReady() }
        Screens.MainScreen(
            state, openRouteStops, openRouteStopTimetable, openTimetableBoard, openTrip, openOptimalRoutes, openMyTabSettings,
            openSearch, openTimetable, openDayShifts, openSettings,
        )
    }
}
