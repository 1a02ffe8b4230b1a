package app.widget3

import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import app.timetable.model.StopRequest

class LogPinnedWidgetEventJob(
    private val viewModel: TimetableViewModel,
    private val pinEvent: StopRequest
) {

    suspend fun log() {
        // The pin is saved and loadingState emitted before analytics, so an analytics failure
        // cannot undo them.
        viewModel.settings.savePinnedStop(
            viewModel.widgetId,
            pinEvent
        )
        viewModel.loadingState.emit(Unit)
        // Analytics errors are logged and swallowed so pinning still succeeds.
        try {
            AnalyticsHolder.analytics.logEvent(
                "b_widget_stb_pinned_from_app",
                null
            )
        } catch (exception: Exception) {
            CrashLogger.log(
                "Failed to log the event=b_widget_stb_pinned_from_app.",
                exception
            )
        }
    }

}
