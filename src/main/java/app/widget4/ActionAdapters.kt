/*
 * Packs several zero-argument actions into one function-reference type, and kind picks, on each
 * invoke, which receiver to cast and what to do with it. Kinds 0 and 1 share the view model's job
 * slot: 0 starts a reload only while the slot is empty, and 1 cancels the load and empties the
 * slot, so a reload needs a stop between two starts. Kinds 2, 7 and 8 follow one pattern. Each
 * launches its pin coroutine in the receiver's view model scope, then logs an analytics event
 * carrying the stop id. Analytics errors are caught, so they never stop the action. The two
 * private objects at the end hold the analytics lookup and the crash logging that those kinds
 * share.
 */
package app.widget4

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHolder
import app.cities.CityViewModel
import app.logging.CrashLogger
import app.lorlevex.StopViewModel as StopBoardPinState
import app.stopboard.PinLorleVexCoroutine
import app.stopboard.PinStopToggleCoroutine
import app.widget4.RouteStopViewModel as TimetableRouteStopViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Each instance stands for one bound action on its receiver, and kind picks that action in invoke.
 * These are the app roles of the R8-merged app/widget4/ActionAdapter.kt that the screens in the
 * build use, moved here under the name their callers use: the route-stop timetable's start (0) and
 * stop (1) with the screen's lifecycle, its pin-widget action (2), the stop board's pin toggle (7) and
 * pin-widget action (8), the city list's retry (13, its last kind).
 */
class ActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // Kinds with no branch here, such as 3 to 6 and 9 to 12, throw IllegalArgumentException. A
        // kind paired with the wrong receiver type throws ClassCastException at that branch's
        // cast.
        when (kind) {
            0 -> {
                val receiver = this.receiver as TimetableRouteStopViewModel
                // Reload only when no load is already running, so repeated taps don't start
                // overlapping reloads.
                if (receiver.job == null) {
                    receiver.reloadTimetable()
                }
            }
            1 -> {
                val receiver = this.receiver as TimetableRouteStopViewModel
                val job = receiver.job
                if (job != null) {
                    // Cancel the running load, then clear the reference so that kind 0 can start a
                    // fresh one.
                    job.cancel(null)
                }
                // The slot is cleared even when it was already null. After any kind 1 call, the
                // next kind 0 call therefore passes its null check and reloads.
                receiver.job = null
            }
            2 -> {
                val receiver = this.receiver as TimetableRouteStopViewModel
                // Pinning is launched in the view model scope, so it is cancelled along with the
                // view model; the analytics event below is logged right away, without waiting for
                // the pin to finish.
                receiver.viewModelScope.launch(block = PinWidgetCoroutine(receiver))
                // The bundle is sized for its single entry. The stop id goes in as a short, the
                // type of the view model's stopId.
                val bundle = Bundle(1)
                bundle.putShort("stopId", receiver.stopId)
                // Analytics failures are only logged, so the click action still completes when
                // event logging throws.
                try {
                    // If no analytics instance is held, the !! in Analytics.firebase throws
                    // NullPointerException inside this try, and the catch logs it like any other
                    // failure.
                    Analytics.firebase.logEvent("b_route_stop_timetable_pin_widget_click", bundle)
                } catch (e: Exception) {
                    Logger.error("Failed to log the event=b_route_stop_timetable_pin_widget_click.", e)
                }
            }
            // Same steps as kind 2, but on the stop board's pin state: the toggle coroutine is
            // launched first, then the event is logged under its own name.
            7 -> {
                val receiver = this.receiver as StopBoardPinState
                receiver.viewModelScope.launch(block = PinStopToggleCoroutine(receiver))
                val bundle = Bundle(1)
                bundle.putShort("stopId", receiver.stopId)
                try {
                    Analytics.firebase.logEvent("b_stop_board_pin_stop_toggle", bundle)
                } catch (e: Exception) {
                    Logger.error("Failed to log the event=b_stop_board_pin_stop_toggle.", e)
                }
            }
            // Differs from kind 7 only in the coroutine it launches and the event name it logs.
            8 -> {
                val receiver = this.receiver as StopBoardPinState
                receiver.viewModelScope.launch(block = PinLorleVexCoroutine(receiver))
                val bundle = Bundle(1)
                bundle.putShort("stopId", receiver.stopId)
                try {
                    Analytics.firebase.logEvent("b_stop_board_pin_widget_click", bundle)
                } catch (e: Exception) {
                    Logger.error("Failed to log the event=b_stop_board_pin_widget_click.", e)
                }
            }
            // The city list's reload is called directly. This kind logs no analytics event and
            // launches no coroutine of its own.
            13 -> {
                (this.receiver as CityViewModel).reload()
            }
            else -> throw IllegalArgumentException("ActionAdapter kind $kind")
        }
        return Unit
    }
}

/**
 * The getter resolves the instance on every access instead of caching it, so an instance set after
 * this object is first used is still picked up.
 */
private object Analytics {
    val firebase get() = AnalyticsHolder.analytics!!
}

/**
 * Sends the click events' logging failures to the crash logger, with the exception attached.
 */
private object Logger {
    fun error(message: String, error: Throwable) = CrashLogger.logError(message, error)
}
