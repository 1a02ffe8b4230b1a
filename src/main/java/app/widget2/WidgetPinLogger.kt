package app.widget2

import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import app.cache.keys.WidgetConfig
import app.pins.PutEntry
import app.timetable.model.PinRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend function of a CoroutineScope; the scope argument itself is never read.
 */
class WidgetPinLogger(
    private val session: RouteStopViewModel,
    private val config: WidgetConfig,
) : suspend (CoroutineScope) -> Unit {
    /** As the stop pick launches it (with a continuation it does not take). */
    constructor(session: RouteStopViewModel, config: WidgetConfig, continuation: Any?) : this(session, config)

    override suspend fun invoke(scope: CoroutineScope) {
        // Save the pin configuration
        val entry = PutEntry(
            session.id,
            PinRequest(
                session.repository.getActiveCityId(),
                config.transportType,
                config.routeId,
                config.stopId,
            ), null
        )
        // The pin entry is dispatched before the page flow emits, so collectors of pageFlow see
        // the saved pin.
        session.settings.dispatch(entry)
        session.pageFlow.emit(Unit)

        logFirebase()
    }

    private fun logFirebase() {
        try {
            // A missing analytics instance fails here and is reported below
            AnalyticsHolder.analytics!!.logEvent("b_widget_rs_pinned_from_launcher", null)
        } catch (e: Exception) {
            // Any logging failure is swallowed here, so the pin save above is never undone by it.
            CrashLogger.logError("Failed to log the event=b_widget_rs_pinned_from_launcher.", e)
        }
    }
}
