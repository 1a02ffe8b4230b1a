/*
 * Reads the route-stop widget configurations from the shared DataStore as one map flow, and
 * forwards edit actions to the same store.
 */
package app.pins

import androidx.datastore.preferences.core.MutablePreferences
import app.timetable.model.PinRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The configurations of the route-stop widgets by widget id, kept in the app's DataStore.
 */
class PinDao {
    private val dataStore = appDataStore()

    /**
     * Offset 13 selects this map among the values that read offers.
     */
    val pinRequests: Flow<Map<Int, PinRequest>> = dataStore.read(13)

    /** Runs an app.pins edit action (PutEntry, RemoveEntries, RemapEntries). */
    suspend fun dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) = dataStore.dispatch(action)
}
