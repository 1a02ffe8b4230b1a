/*
 * Keeps one process-wide holder of a lazily read application context, so code without a Context
 * can reach it once the app sets it.
 */
package app.settings

import android.content.Context

/**
 * Holds the application context for the code that opens the app's files and its DataStore.
 * App.onCreate sets [appContext]; until then reading it fails.
 */
class CitySettingsHolder {
    /**
     * The default throws on first read. Because a Lazy caches only a successful value, a later
     * replacement still takes effect.
     */
    var appContext: Lazy<Context> = lazy { error("Context is not provided!") }

    /**
     * A single shared instance, created when the class loads.
     */
    companion object {
        @JvmField
        val instance = CitySettingsHolder()
    }
}
