/*
 * Exposes the stop board widget configurations as a flow read from the app DataStore, and applies
 * edits by handing a suspending edit action to that store's dispatch.
 */
package app.pins

import androidx.datastore.preferences.core.MutablePreferences
import app.timetable.model.StopRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The configurations of the stop timetable board widgets by widget id, kept in the app's DataStore.
 */
class StopDao {
    private val dataStore = appDataStore()

    val stopRequests: Flow<Map<Int, StopRequest>> = dataStore.read(14)

    /** Runs an app.pins edit action (PutOptionEntry, RemoveOptionEntries, RemapOptionEntries). */
    suspend fun dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) = dataStore.dispatch(action)
}
