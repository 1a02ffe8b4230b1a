package app.widget3

import app.timetable.model.StopRequest
import app.analytics.AnalyticsHolder
import app.logging.CrashLogger

/**
 * Saves the pinned widget's stop settings, signals loading, then reports the pin to analytics.
 */
class PinnedWidgetEventLogger(
    private val widget: TimetableViewModel,
    private val stopCode: Short,
) {
    suspend fun log() {
        widget.settings.collect(
            widgetId = widget.widgetId,
            stopRequest = StopRequest(
                name = widget.repository.loadLabel(),
                stopCode = stopCode,
            )
        )
        widget.loadingState.emit(Unit)
        // An analytics failure is only logged to the crash logger, so the settings save and
        // loading signal still stand.
        try {
            AnalyticsHolder.analytics.logEvent("b_widget_stb_pinned_from_launcher", null)
        } catch (e: Exception) {
            CrashLogger.logger.log("Failed to log the event=b_widget_stb_pinned_from_launcher.", e)
        }
    }
}
