/*
 * Checks the two id arrays, then dispatches one remap of the stored pin entries from the old
 * widget ids to the new ones.
 */
package app.widget2

import app.pins.RemapEntries
import app.coroutines.ConfigHolder17
import app.pins.PinDao
import kotlinx.coroutines.CoroutineScope

internal class RestoreWidgetIdsCoroutine(
    private val oldIds: IntArray,
    private val newIds: IntArray,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val instance = ConfigHolder17.config.value.value as PinDao

        // Throws IllegalArgumentException before anything is dispatched. For example, old=[5, 6]
        // with new=[9] is rejected.
        require(oldIds.isNotEmpty() && oldIds.size == newIds.size) {
            "Can't restore route stop widget ids. Old=${oldIds.contentToString()}, new=${newIds.contentToString()}"
        }

        instance.dispatch(RemapEntries(oldIds, newIds, null))
    }
}
