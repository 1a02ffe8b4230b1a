package app.pins

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * The app settings, kept in the app's DataStore.
 */
class ScheduleSourceImpl {
    private val dataStore = appDataStore()

    /**
     * Runs an app.pins edit action (BooleanFlagWriterA, BooleanFlagWriterB, SetFlagOne, the start
     * tab's ModeOrdinalWriter, the theme's NodePreferenceWriter, PinRouteAction for a one-time flag).
     */
    suspend fun dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) = dataStore.dispatch(action)
}
