/*
 * Holds one WeatherSync behind a lazy delegate. WeatherSync is created when the block passed to
 * LazyValue.of first reads history through lazyOf.
 */
package b3

import H2.LazyValue
import app.weather.sync.WeatherSync

/** The history of viewed routes and stops (app.weather.sync.WeatherSync) for the view models. */
class WeatherSyncHolder private constructor() {
    private val history by lazy { WeatherSync() }
    @JvmField val lazyValue: LazyValue<Any?> = LazyValue.of { lazyOf(history) }

    companion object {
        @JvmField val instance = WeatherSyncHolder()
    }
}
