/*
 * Refreshes one widget through updateAppWidgets inside a broadcast's PendingResult, and calls
 * finish afterwards whether or not the update throws.
 */
package app.widget3

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context

suspend fun BroadcastReceiver.PendingResult.updateWidgetsLambda(
    context: Context,
    manager: AppWidgetManager,
    appWidgetId: Int
) {
    try {
        StopTimetableBoardWidgetHelper.updateAppWidgets(
            context = context,
            manager = manager,
            appWidgetIds = intArrayOf(appWidgetId)
        )
    } finally {
        finish()
    }
}
