/*
 * Reacts to a flag by emitting an event on the screen state's channel, marking the timetable
 * update as seen, and then logging an analytics event.
 */
package app.actions

import app.analytics.AppAnalytics
import app.logging.CrashLogger
import r8.send

/**
 * Announces a timetable update when [invoke] is called with `true`.
 */
class TimetableUpdateNotifier(
    val viewModel: MainViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(notify: Boolean) {
        if (!notify) return
        // The event is sent before the update is marked seen, and a false flag skips all three
        // steps.
        viewModel.screenState.eventChannel.send(Unit)
        viewModel.timetableRepository.markUpdateSeen()
        try {
            AppAnalytics.analytics!!.logEvent("b_timetable_updated_notification_shown", null)
        } catch (e: Exception) {
            CrashLogger.logger
                .log("Failed to log the event=b_timetable_updated_notification_shown.", e)
        }
    }
}
