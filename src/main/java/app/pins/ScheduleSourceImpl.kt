package app.pins

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * The app settings, kept in the app's DataStore.
 */
class ScheduleSourceImpl {
    private val dataStore = appDataStore()

    /** Runs an app.pins edit action (BooleanFlagWriterA, BooleanFlagWriterB, SetFlagOne). */
    suspend fun dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) = dataStore.dispatch(action)
}
