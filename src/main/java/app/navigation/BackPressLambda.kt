/*
 * Forwards a top bar's back tap to the activity's OnBackPressedDispatcher, so it passes through
 * the same registered callbacks as the system back gesture; BackPressedCallback adds only its
 * name.
 */
package app.navigation

import androidx.activity.OnBackPressedDispatcher

/**
 * A top bar's back button: hands the press to the activity's back dispatcher (none when the screen
 * has no dispatcher owner). Compiled screens build it as BackPressLambda, BackPressedCallback or
 * app.ui.CapturedAction, each with its own kind; every kind does the same.
 */
open class BackPressLambda(private val dispatcher: OnBackPressedDispatcher?, private val kind: Int) : d8.a_2 {
    override fun invoke(): Any {
        // onBackPressed runs the most recently added enabled callback, or the activity's fallback
        // when none is enabled.
        dispatcher?.onBackPressed()
        return Unit
    }
}

/** The back button of the route-stop timetable screen (BackPressLambda under the name it uses). */
class BackPressedCallback(dispatcher: OnBackPressedDispatcher?, kind: Int) : BackPressLambda(dispatcher, kind)
