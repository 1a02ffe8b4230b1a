/*
 * Holds the route search's extra-parameter fields as Compose state, so reads in composition
 * recompose when they change. The validity flag is derived from the minutes text and recomputes
 * only when that text changes. The error flag is separate and is set through setShowError.
 * Toggling the section records an analytics event after the state change.
 */
package app.compose.content

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsHolder
import app.logging.CrashLogger

/**
 * The route search's extra parameters (the role R8 merged into app/dispatch3/TaskDispatcher as its
 * kind 20, moved): whether their section is open, the minimum minutes a transfer leaves to change
 * (as typed; 3 at first), whether those minutes are wrong (not a number from 0 to 99) and their
 * error shown, and whether routes with transfers are found too (at first they are).
 */
class ExtraParams {
    val expanded: MutableState<Boolean> = mutableStateOf(false)
    val minutesText: MutableState<String> = mutableStateOf("3")

    /** The minutes are wrong (the role R8 merged into app/actions/DispatchAction as its kind 8, moved). */
    private val invalid = derivedStateOf {
        // Text that does not parse as an integer, including empty text, becomes -1 and so
        // counts as invalid.
        val minutes = minutesText.value.toIntOrNull()
        // For example, "3" gives 3 and is valid, while "100" and "-5" are invalid. " 5" with a
        // leading space does not parse and is invalid too.
        val intValue = minutes ?: -1
        // Invalid unless the value lies in 0..99.
        !(intValue >= 0 && intValue < 100)
    }
    val includeTransitions: MutableState<Boolean> = mutableStateOf(true)
    val showError: MutableState<Boolean> = mutableStateOf(false)

    fun isInvalid(): Boolean = invalid.value

    fun setShowError(show: Boolean) {
        showError.value = show
    }

    fun setExpandedAndLog(expanded: Boolean) {
        // The section changes before logging. A null analytics makes the !! throw inside the try,
        // so logging problems only reach CrashLogger.
        this.expanded.value = expanded
        try {
            val analytics = AnalyticsHolder.analytics
            analytics!!.a.zza("b_routes_extra_params_toggle_expand", null as Bundle?)
        } catch (error: Exception) {
            CrashLogger.instance.error("Failed to log the event=b_routes_extra_params_toggle_expand.", error)
        }
    }
}
