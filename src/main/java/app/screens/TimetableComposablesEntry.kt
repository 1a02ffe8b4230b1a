/*
 * Lets compiled callers reach the timetable-versions screen through a static method that takes the
 * flags and the composer.
 */
package app.screens

import androidx.compose.runtime.Composer
import bridge.Call

/**
 * The timetable-versions screen as compiled code calls it (app.transit4.PanelContent: its
 * showTimetable with the flags and the composer; no file holds it): the Kotlin ShowTimetable.
 */
object TimetableComposables {
    /**
     * Static, so callers need no instance. The flags are ignored.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showTimetable(changed: Int, composer: Composer) = Call.composable(composer) { ShowTimetable() }
}
