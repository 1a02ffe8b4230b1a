/*
 * Reads and clears one-shot flags kept as a string set under one DataStore preferences key: check
 * reads a single snapshot, and clear removes the flag inside one edit.
 */
package app.dispatch2

import androidx.datastore.preferences.core.edit
import app.pins.SavedKeys
import app.pins.ScheduleSourceImpl
import app.pins.appDataStore
import kotlinx.coroutines.flow.first

/**
 * The one-time flags (SavedKeys.ids in the app's DataStore), which the legacy settings migration
 * sets ("a", "b") so that the screens show a hint once; [store] is the settings they live in.
 * Callers also name it loader.StopLoader and a3.StopLoader.
 */
class ActionDispatcher {
    val store = ScheduleSourceImpl()

    /** Whether [flag] is set. */
    suspend fun check(flag: String): Boolean = appDataStore().data.first()[SavedKeys.ids]?.contains(flag) == true

    /** Clears [flag], so its hint is not shown again. */
    suspend fun clear(flag: String) {
        // An absent set counts as empty, so clearing a flag that was never set still writes an
        // empty set.
        appDataStore().edit { it[SavedKeys.ids] = (it[SavedKeys.ids] ?: emptySet()) - flag }
    }
}
