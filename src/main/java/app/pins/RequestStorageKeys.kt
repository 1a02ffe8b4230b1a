/*
 * Each map is stored as one JSON string, so changing one widget's entry rewrites the whole text
 * under its key.
 */
package app.pins

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the widget configurations: JSON maps of widget id to PinRequest (route-stop widgets) and
 * to StopRequest (stop timetable board widgets).
 */
object RequestStorageKeys {
    @JvmField val pinRequestsKey = stringPreferencesKey("pin_requests")
    @JvmField val stopRequestsKey = stringPreferencesKey("stop_requests")
}
