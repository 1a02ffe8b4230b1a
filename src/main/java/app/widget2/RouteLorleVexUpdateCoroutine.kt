/*
 * Refreshes one widget with its new options from inside a broadcast's async window, then finishes
 * that broadcast's pending result.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

internal class RouteLorleVexUpdateCoroutine(
    private val result: BroadcastReceiver.PendingResult,
    private val context: Context,
    private val manager: AppWidgetManager,
    private val widgetId: Int,
    private val options: Bundle,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The single id is wrapped in an array so it can go through the multi-widget update
            // path.
            RouteLorleVexUpdater.updateWidgets(
                appContext = context,
                manager = manager,
                appWidgetIds = intArrayOf(widgetId),
                newOptions = options,
            )
        } finally {
            // Because finish runs in finally, the broadcast is released even if the update throws.
            result.finish()
        }
    }
}
