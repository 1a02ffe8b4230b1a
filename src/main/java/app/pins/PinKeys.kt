/*
 * Holds the string keys for the city names and the pinned maps. Data is found by these stored
 * names, so renaming one leaves the existing values unread.
 */
package app.pins

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the selected city and of the pinned routes and stops (JSON maps of CityId to a set).
 */
object PinKeys {
    @JvmField val primaryName = stringPreferencesKey("primary_name")
    @JvmField val fallbackName = stringPreferencesKey("fallback_name")
    @JvmField val pinnedRoutes = stringPreferencesKey("pinned_routes")
    @JvmField val pinnedStops = stringPreferencesKey("pinned_stops")
}
