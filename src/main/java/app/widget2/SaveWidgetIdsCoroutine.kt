/*
 * Removes the pin entries stored for the given widget ids, then finishes the broadcast's pending
 * result.
 */
package app.widget2

import android.content.BroadcastReceiver
import app.pins.RemoveEntries
import app.coroutines.ConfigHolder17
import app.pins.PinDao
import kotlinx.coroutines.CoroutineScope

internal class SaveWidgetIdsCoroutine(
    private val result: BroadcastReceiver.PendingResult,
    private val widgetIds: IntArray,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val instance = ConfigHolder17.config.value.value as PinDao
            // An empty id array dispatches nothing, but the result is still finished.
            if (widgetIds.isNotEmpty()) {
                instance.dispatch(RemoveEntries(widgetIds, null))
            }
        } finally {
            // Because finish runs in finally, the broadcast is released even if the lookup or the
            // dispatch throws.
            result.finish()
        }
    }
}
