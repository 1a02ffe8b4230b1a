/*
 * Records that a stop was pinned to a widget from the app. It first dispatches a PutOptionEntry
 * that stores the pin request under the view model's widget id, then signals loadingState, and
 * finally sends an analytics event.
 */
package app.widget3

import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import app.timetable.model.StopRequest
import app.pins.PutOptionEntry
import kotlinx.coroutines.CoroutineScope

class LogPinnedWidgetEventJob(
    private val viewModel: TimetableViewModel,
    private val pinEvent: StopRequest
) : suspend (CoroutineScope) -> Unit {
    /** As the view model launches it (with a continuation it does not take). */
    constructor(viewModel: TimetableViewModel, pinEvent: StopRequest, continuation: Any?) : this(viewModel, pinEvent)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settings.dispatch(PutOptionEntry(
            viewModel.widgetId,
            pinEvent, null
        ))
        viewModel.loadingState.emit(Unit)
        // An analytics failure is only logged, so the pin that was already dispatched and the
        // loading signal are never undone by it.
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
