package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.MainViewModel
import app.flow.CollectEvents
import app.providers.ValueProvider
import app.routes.NavLambda
import app.screens.Screens
import bridge.Call
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * What the home destination's body (app/transit4/HomeScreenContent.java, which the nav graph,
 * app/actions/AppNavGraph case 16, builds) hands its eleven navigations to. BindViewModel: the
 * home screen ([Screens.MainScreen]) with its view model and the navigations (AppNavGraph's 12 to
 * 15 for the tabs' routes, route stops, stops and trips, 3 the search; NavLambda's 8 the optimal
 * routes, 9 the My tab's settings, 2 to 4 the menu's screens), and [onCityDataNotReady]
 * (NavLambda 7) when the city's data is not ready.
 */
object UiHelpers {
    @JvmStatic
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun BindViewModel(
        onCityDataNotReady: ValueProvider,
        openRouteStops: (Any?) -> Any?,
        openRouteStopTimetable: (Any?) -> Any?,
        openTimetableBoard: (Any?) -> Any?,
        openTrip: (Any?) -> Any?,
        openOptimalRoutes: ValueProvider,
        openMyTabSettings: ValueProvider,
        openSearch: (Any?) -> Any?,
        openTimetable: ValueProvider,
        openDayShifts: ValueProvider,
        openSettings: ValueProvider,
        composer: Composer,
        changed: Int,
    ) = Call.composable(composer) {
        Home(
            onCityDataNotReady, openRouteStops, openRouteStopTimetable, openTimetableBoard, openTrip, openOptimalRoutes as NavLambda,
            openMyTabSettings as NavLambda, openSearch, openTimetable as NavLambda, openDayShifts as NavLambda, openSettings as NavLambda,
        )
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun Home(
        onCityDataNotReady: ValueProvider,
        openRouteStops: (Any?) -> Any?,
        openRouteStopTimetable: (Any?) -> Any?,
        openTimetableBoard: (Any?) -> Any?,
        openTrip: (Any?) -> Any?,
        openOptimalRoutes: NavLambda,
        openMyTabSettings: NavLambda,
        openSearch: (Any?) -> Any?,
        openTimetable: NavLambda,
        openDayShifts: NavLambda,
        openSettings: NavLambda,
    ) {
        val viewModel: MainViewModel = viewModel()
        val state = viewModel.screenState
        CollectEvents(state.commandChannel as ReceiveChannel<Any?>) { onCityDataNotReady.invoke() }
        Screens.MainScreen(
            state, openRouteStops, openRouteStopTimetable, openTimetableBoard, openTrip, openOptimalRoutes, openMyTabSettings,
            openSearch, openTimetable, openDayShifts, openSettings,
        )
    }
}
