package app.pins

import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Key of the saved ids.
 */
object SavedKeys {
    @JvmField val ids = stringSetPreferencesKey("ids")
}
