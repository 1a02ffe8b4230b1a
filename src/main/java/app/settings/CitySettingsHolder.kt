package app.settings

import android.content.Context

/**
 * The application context for the code that reads and writes the app's files. App.onCreate gives
 * it; until then reading it fails.
 */
class CitySettingsHolder {
    var appContext: Lazy<Context> = lazy { throw IllegalStateException("Context is not provided!") }

    companion object {
        @JvmField
        val instance = CitySettingsHolder()
    }
}
