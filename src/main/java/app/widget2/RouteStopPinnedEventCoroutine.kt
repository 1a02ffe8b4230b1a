/*
 * Stores the pin request under the view model's id and signals the view model's page flow. It then
 * logs an analytics event.
 */
package app.widget2

import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import app.pins.PutEntry
import app.timetable.model.PinRequest
import kotlinx.coroutines.CoroutineScope

internal class RouteStopPinnedEventCoroutine(
    private val routeStop: RouteStopViewModel,
    private val routeRepository: PinRequest,
) : suspend (CoroutineScope) -> Unit {
    /** As the view model launches it (with a continuation it does not take). */
    constructor(routeStop: RouteStopViewModel, request: PinRequest, continuation: Any?) : this(routeStop, request)

    override suspend fun invoke(scope: CoroutineScope) {
        routeStop.settings.dispatch(PutEntry(routeStop.id, routeRepository, null))

        // Emitted only after the dispatch call returns, so collectors are signalled after the put
        // has been handed to settings.
        routeStop.pageFlow.emit(Unit)

        // A failure to log is caught and reported, so it does not escape the coroutine after the
        // pin has already been stored.
        try {
            AnalyticsHolder.analytics.logEvent("b_widget_rs_pinned_from_app", null)
        } catch (e: Exception) {
            CrashLogger.logError("Failed to log the event=b_widget_rs_pinned_from_app.", e)
        }
    }
}
