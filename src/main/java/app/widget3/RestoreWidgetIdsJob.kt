/*
 * Moves pinned stop options from old widget ids to new ones by dispatching RemapOptionEntries
 * through the StopDao held in ConfigHolder15.
 */
package app.widget3

import app.pins.RemapOptionEntries
import app.coroutines.ConfigHolder15
import app.pins.StopDao
import kotlinx.coroutines.CoroutineScope

class RestoreWidgetIdsJob(
    private val oldWidgetIds: IntArray,
    private val newWidgetIds: IntArray
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the held value isn't a StopDao.
        val pinningUseCase = ConfigHolder15.config.value.value as StopDao
        val dispatcher = pinningUseCase
        // Both arrays must be non-empty and equal in length. A failed require throws
        // IllegalArgumentException before anything is dispatched.
        require(oldWidgetIds.isNotEmpty() && oldWidgetIds.size == newWidgetIds.size) {
            "Can't restore stop timetable board widget ids. " +
                    "Old=${oldWidgetIds.contentToString()}, new=${newWidgetIds.contentToString()}"
        }
        dispatcher.dispatch(RemapOptionEntries(oldWidgetIds, newWidgetIds, null))
    }

}
