package app.pins

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Keys of the settings flags.
 */
object FocusActions {
    @JvmField val FLAG_A = booleanPreferencesKey("flag_a")
    @JvmField val FLAG_B = booleanPreferencesKey("flag_b")
    @JvmField val flagKey = intPreferencesKey("flag")
}
