/*
 * Dispatches a RemoteOptionEntries action for the given widget ids through StopDao, skipping an
 * empty array, and always calls finish, even if the cast or dispatch throws.
 */
package app.widget3

import android.content.BroadcastReceiver
import app.pins.RemoveOptionEntries
import app.coroutines.ConfigHolder15
import app.pins.StopDao

suspend fun BroadcastReceiver.PendingResult.refreshDataLambda(appWidgetIds: IntArray) {
    try {
        val stopCollector = ConfigHolder15.config.value.value as StopDao
        stopCollector.run {
            if (appWidgetIds.isNotEmpty()) {
                dispatch(action = RemoveOptionEntries(appWidgetIds, null))
            }
        }
    } finally {
        finish()
    }
}
