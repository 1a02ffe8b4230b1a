package settings

import app.weather.sync.WeatherSync
import support.LazyValue

/** The history of viewed routes and stops (app.weather.sync.WeatherSync), for the view models that read this holder. */
class WeatherSyncModule private constructor() {
    private val history by kotlin.lazy { WeatherSync() }
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { lazyOf(history) }

    companion object {
        @JvmField val definition = WeatherSyncModule()
    }
}
