/*
 * Each DispatchAction pairs one captured target with a kind, and invoke casts the target to the
 * type that kind needs, runs that kind's single step and returns Unit. Kinds 0, 5, 6 and 16 act
 * first and then log a fixed event name through analytics, sending any logging failure to
 * crashLogger. Kinds 18 and 22 only write a shared state object and log nothing. A kind with no
 * branch throws IllegalArgumentException. A target of the wrong type fails its cast with
 * ClassCastException, and it does so only when the action is invoked, not when it is built.
 */
package app.actions

import app.location.LocationViewModel
import app.route.TransportStateHolder
import app.route.TransportViewModel
import app.route.UnselectedRouteState
import app.stops.ClearSelection
import app.stops.StopsViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import mytab.MyTabSettingsAction
import logging.analytics
import logging.crashLogger
import timetable.SlotChangeState

/**
 * No-argument action on [target]; [kind] selects which one runs. These are the app roles of the
 * R8-merged app/actions/DispatchAction.kt that the screens in the build use, moved here under the
 * name their callers use (kinds 16, 18; the Nearby tab's 5 and 6; the home's app bar, 0); kind 22, which the stops screen
 * builds, was not in it.
 */
@OptIn(ExperimentalPermissionsApi::class)
class DispatchAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // The home screen's app bar opens the My tab's settings.
            0 -> {
                (target as MyTabSettingsAction).invoke()
                // The analytics call is wrapped so a failure to log, including a null analytics
                // instance hitting the !! check, never undoes or blocks the action that already
                // ran.
                try {
                    analytics!!.logEvent("b_my_tab_settings_click_from_appbar", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_my_tab_settings_click_from_appbar.", e)
                }
                return Unit
            }
            // The Nearby tab asks for the location permissions.
            5 -> {
                (target as MultiplePermissionsState).launchMultiplePermissionRequest()
                // The event is logged once per tap, right after the request is launched, whatever
                // the user later answers.
                try {
                    analytics!!.logEvent("b_nearby_launch_request_permissions", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_nearby_launch_request_permissions.", e)
                }
                return Unit
            }
            // The Nearby tab looks for the location and the stops near it again.
            6 -> {
                (target as LocationViewModel).refresh()
                // The event records the tap, not its outcome: it is logged as soon as refresh()
                // returns.
                try {
                    analytics!!.logEvent("b_nearby_refresh_trigger", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_nearby_refresh_trigger.", e)
                }
                return Unit
            }
            // Closes the route options of the transport screen.
            18 -> {
                // The screen state's holder is cast to TransportStateHolder, so a holder of any
                // other type fails here with ClassCastException.
                val controller = (target as TransportViewModel).screenState.holder as TransportStateHolder
                val screen = UnselectedRouteState.instance
                // Writing the shared UnselectedRouteState instance into allRoutesState is the
                // whole step, and no analytics event is logged for this kind.
                controller.allRoutesState.value = screen
                return Unit
            }
            // The timetable versions' slot-change dialog: cancel.
            16 -> {
                (target as SlotChangeState).pendingChange.value = null
                // Setting pendingChange to null is the whole cancel, and nothing else about the
                // timetable slots is touched here.
                try {
                    analytics!!.logEvent("b_timetable_slot_change_cancel_click", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_timetable_slot_change_cancel_click.", e)
                }
                return Unit
            }
            // Closes the stop options of the stops screen.
            22 -> {
                (target as StopsViewModel).screen.state.value = ClearSelection.instance
                // Like kind 18, this kind writes a shared singleton state and logs no event.
                return Unit
            }
            else -> throw IllegalArgumentException("DispatchAction kind $kind")
        }
    }
}
