/*
 * Runs as a suspend block that saves a stop choice for a widget, then signals loading, then
 * records an analytics event. The settings dispatch finishes before loadingState is emitted.
 */
package app.widget3

import app.timetable.model.StopRequest
import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import app.pins.PutOptionEntry
import kotlinx.coroutines.CoroutineScope

class PinnedWidgetEventLogger(
    private val widget: TimetableViewModel,
    private val stopCode: Short,
) : suspend (CoroutineScope) -> Unit {
    /** As the configuration's pick launches it (with a continuation it does not take). */
    constructor(widget: TimetableViewModel, stopCode: Short, continuation: Any?) : this(widget, stopCode)

    override suspend fun invoke(scope: CoroutineScope) {
        // The option is stored under the widget's widgetId, with a StopRequest pairing the active
        // city id read at call time and the given stop code.
        widget.settings.dispatch(PutOptionEntry(
            widget.widgetId,
            StopRequest(
                widget.repository.getActiveCityId(),
                stopCode,
            ), null
        ))
        widget.loadingState.emit(Unit)
        // An Exception from analytics is caught and passed to the crash logger, so it does not
        // reach the caller after the stop has been saved.
        try {
            AnalyticsHolder.analytics.logEvent("b_widget_stb_pinned_from_launcher", null)
        } catch (e: Exception) {
            CrashLogger.logger.log("Failed to log the event=b_widget_stb_pinned_from_launcher.", e)
        }
    }
}
