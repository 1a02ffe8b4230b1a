/*
 * Runs view-model actions through a function-reference object. Its fields record the reference's
 * shape, and invoke dispatches first on the receiver's type for the login references, then on
 * kind. The route stops kinds work through the private extensions at the bottom, which rename the
 * view model's members; the swap, start and stop branches therefore read and write routeSelection,
 * routeId, timetableJob and stopsJob.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.arrivals2.TransitRouteViewModel as RouteStopsViewModel
import app.data.history.RouteEvent as RouteStopsRequest
import app.location.LocationViewModel
import app.login.LoginController
import app.login.LoginViewModel
import app.timetable.model.RouteRef as StopSelection
import app.weather.sync.WeatherSync
import app.widget2.RouteStopViewModel
import app.widget3.TimetableViewModel
import kotlinx.coroutines.launch
import logging.analytics
import logging.crashLogger

/**
 * A bound function reference (receiver::method, as the compiled view models build them: its arity,
 * receiver, owner class, method name and JVM signature, flags) whose call runs the action that
 * [kind] selects. These are the app roles of the R8-merged app/actions/BoundAction.kt that the
 * screens in the build use, moved here under the name their callers use: the home screen's menu
 * (0, 1), the widget configurations' Finish (12, 17), the Nearby tab's stop (16),
 * the route stops screen's swap of direction (26) and its start (27) and stop (28) with the screen's
 * lifecycle.
 */
class BoundAction(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : functions.Lambda0, k8.e_2 {

    /**
     * Receiver checks come first, so a LoginViewModel or LoginController receiver runs its action
     * whatever the kind is.
     */
    override fun invoke(): Any? {
        // The login's references (LoginViewModel.login, kind 6; LoginController.onRetryClicked,
        // kinds 5 and 7) carry the kinds of another merged class, so they go by their receiver.
        when (receiver) {
            is LoginViewModel -> return LoginViewModel.login(receiver)
            is LoginController -> return receiver.onRetryClicked()
        }
        // Only kinds 0, 1, 12, 16, 17, 26, 27 and 28 are handled; any other throws
        // IllegalArgumentException.
        when (kind) {
            // The home screen's menu: write to the author (MainScreenState's reference to
            // MainViewModel's onWriteToAuthorClicked, kind 1, which loads the timetable version in
            // use for the e-mail).
            0 -> {
                (receiver as MenuActions).onWriteToAuthorClick.invoke()
                // Logging failures, including a null analytics instance, are caught so that the
                // action that already ran is not affected.
                try {
                    analytics!!.logEvent("b_menu_write_to_author_click", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_menu_write_to_author_click.", e)
                }
                return Unit
            }
            1 -> {
                // The receiver must be an ActionsViewModel; launch returns at once and the work
                // runs in the block.
                val viewModel = receiver as ActionsViewModel
                // The coroutine is tied to viewModelScope, so it is cancelled when the view model
                // is cleared, and its errors go to the handler built from the same view model.
                viewModel.viewModelScope.launch(
                    ActionsExceptionHandler(viewModel),
                    block = ActionsLaunchBlock(viewModel, null),
                )
                return Unit
            }
            // The Nearby tab stopped: it no longer asks for the location.
            16 -> {
                (receiver as LocationViewModel).lifecycleOnStop()
                return Unit
            }
            // A widget configuration's Finish: the route-stop widget's (onFinishClick, as its view
            // model's eventFlow), the board's (its errorState); the activity updates the widget and closes.
            12 -> {
                (receiver as RouteStopViewModel).eventFlow.tryEmit(Unit)
                // tryEmit returns at once without suspending, which lets a plain click handler
                // emit.
                return Unit
            }
            17 -> {
                (receiver as TimetableViewModel).errorState.tryEmit(Unit)
                return Unit
            }
            26 -> {
                val viewModel = receiver as RouteStopsViewModel
                // Swapping requires a previous stop; a null previous stop throws
                // IllegalStateException.
                val selectedStops = checkNotNull(viewModel.previousStop)
                // The current route id is read before any write, because the next two lines
                // overwrite both fields. Example: previous selection id 7 and route id 3 give a
                // previous selection of 3 and a route id of 7.
                val stopId = viewModel.stopId
                // The current stop becomes the previous one and the previous one becomes current,
                // then the data is reloaded and a request for the new stop is sent.
                viewModel.previousStop = StopSelection(stopId)
                viewModel.stopId = selectedStops.stopId
                // reload maps to loadStops, which fetches the stops again for the new route id.
                viewModel.reload()
                RouteStopsRequest.Companion
                // Built after the swap, so the request carries the new route id.
                val request = RouteStopsRequest(viewModel.transportType, viewModel.stopId)
                viewModel.events.send(request)
                try {
                    analytics!!.logEvent("b_route_stops_swap_click", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_route_stops_swap_click.", e)
                }
                return Unit
            }
            27 -> {
                val viewModel = receiver as RouteStopsViewModel
                // A load starts only when no refresh is in progress and no load job is still
                // active, which avoids overlapping fetches.
                if (viewModel.refreshJob == null) {
                    val loadJob = viewModel.loadJob
                    // Example: refreshJob is null and loadJob has finished, so load runs; if
                    // refreshJob is set, nothing happens even though loadJob is idle.
                    if (loadJob == null || !loadJob.isActive) {
                        viewModel.load()
                    }
                }
                return Unit
            }
            28 -> {
                val viewModel = receiver as RouteStopsViewModel
                // Both jobs are cancelled and their references cleared, so the loading guard in
                // the previous branch permits a new load afterwards.
                viewModel.loadJob?.cancel(null)
                viewModel.loadJob = null
                viewModel.refreshJob?.cancel(null)
                viewModel.refreshJob = null
                return Unit
            }
            else -> throw IllegalArgumentException("BoundAction kind $kind")
        }
    }
}

// The route stops view model under the names these kinds use: the route's other direction
// (previousStop), the route shown (stopId), its loads (reload: the name and the stops; load: the
// stops), their jobs (refreshJob, loadJob) and the viewed routes' history (events).

private var RouteStopsViewModel.previousStop: StopSelection?
    get() = routeSelection
    set(value) { routeSelection = value }

/**
 * routeId is a Short, so the swap moves route ids as shorts.
 */
private var RouteStopsViewModel.stopId: Short
    get() = routeId
    set(value) { routeId = value }

/**
 * Exposes the selection's id under the name the swap uses, so it can become the route id.
 */
private val StopSelection.stopId: Short get() = id

/**
 * reload fetches the stops again, while load only restarts the timetable load; the swap uses
 * reload and the start uses load.
 */
private fun RouteStopsViewModel.reload() = loadStops()

private fun RouteStopsViewModel.load() = restartTimetableLoad()

/**
 * loadJob is the timetable job and refreshJob the stops job, so the start branch holds off while
 * stops are fetched or a timetable fetch is active.
 */
private var RouteStopsViewModel.loadJob: p8.y0_2?
    get() = timetableJob
    set(value) { timetableJob = value }

private var RouteStopsViewModel.refreshJob: p8.y0_2?
    get() = stopsJob
    set(value) { stopsJob = value }

/**
 * The viewed routes' history is the view model's favoritesStore.
 */
private val RouteStopsViewModel.events: WeatherSync get() = favoritesStore

/** A viewed route goes to the history of viewed routes. */
private fun WeatherSync.send(route: RouteStopsRequest) = syncHourly(route)
