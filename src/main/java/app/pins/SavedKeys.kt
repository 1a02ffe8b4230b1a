/*
 * One string-set key; a one-time flag counts as set when its id is present.
 */
package app.pins

import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Key of the saved ids: the one-time flags that are set (the legacy migration sets "a" and "b").
 */
object SavedKeys {
    @JvmField val ids = stringSetPreferencesKey("ids")
}
