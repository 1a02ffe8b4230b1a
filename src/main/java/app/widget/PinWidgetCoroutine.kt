/*
 * Completes a broadcast asynchronously by pinning a widget. It reads the widget type from the
 * intent's "a" extra and stores the route-stop or timetable-board item for the widget id through
 * the matching DAO. It then requests a redraw of that widget and logs an analytics event. The
 * PendingResult is finished in finally, so it is released on success and on any exception.
 */
package app.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import app.intent.CityLookupHolder
import app.intent.IntentRepository.WidgetType
import app.coroutines.ConfigHolder15
import app.coroutines.ConfigHolder17
import app.pins.PinDao
import app.pins.PutEntry
import app.pins.PutOptionEntry
import app.pins.StopDao
import app.widget2.RouteLorleVexUpdater
import app.widget3.StopTimetableBoardWidgetHelper
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider

class PinWidgetCoroutine(
    private val result: BroadcastReceiver.PendingResult,
    private val intent: Intent,
    private val widgetId: Int,
    private val context: Context
) {

    suspend fun run() {
        try {
            val lookup = CityLookupHolder.instance.findLookup()
            // A missing extra throws IllegalStateException with this message, and valueOf throws
            // IllegalArgumentException for an unknown name; both propagate only after finish runs.
            val widgetTypeIntent = checkNotNull(intent.getStringExtra("a")) {
                "Widget type is not found!"
            }
            when (WidgetType.valueOf(widgetTypeIntent)) {
                WidgetType.RouteStop -> {
                    (ConfigHolder17.config.value.value as PinDao)
                        .dispatch(PutEntry(widgetId, lookup.readRouteStopItem(intent), null))
                    // The update request comes after the entry has been dispatched.
                    RouteLorleVexUpdater.requestUpdate(context, intArrayOf(widgetId))
                    // Analytics failures are logged and swallowed, so they cannot undo or fail a
                    // pin whose entry is already saved.
                    try {
                        AnalyticsHolder.analytics.logEvent("b_widget_rs_pinned_from_app", null)
                    } catch (e: Exception) {
                        CrashLogger.logError("Failed to log the event=b_widget_rs_pinned_from_app.", e)
                    }
                }
                WidgetType.StopTimetableBoard -> {
                    (ConfigHolder15.config.value.value as StopDao)
                        .dispatch(PutOptionEntry(widgetId, lookup.readStopTimetableBoardItem(intent), null))
                    StopTimetableBoardWidgetHelper.sendUpdateBroadcast(context, intArrayOf(widgetId))
                    // Same guard as in the route-stop branch.
                    try {
                        AnalyticsHolder.analytics.logEvent("b_widget_stb_pinned_from_app", null)
                    } catch (e: Exception) {
                        CrashLogger.logError("Failed to log the event=b_widget_stb_pinned_from_app.", e)
                    }
                }
            }
        } finally {
            result.finish()
        }
    }
}
