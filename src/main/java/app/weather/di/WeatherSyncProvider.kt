/*
 * Hands out WeatherSync instances through two LazyValue holders. The factory of each builds a
 * fresh WeatherSync and wraps it with lazyOf, which gives an already-initialised Lazy, so the two
 * holders never share an instance.
 */
package app.weather.di

import app.weather.sync.WeatherSync

/**
 * The history of viewed routes, stops and route stops (app.weather.sync.WeatherSync) for the view
 * models that read this holder: the route stops screen's (lazy) and the stop board's (lazyValue), a
 * new one for each (it reads the app's current services).
 */
object WeatherSyncProvider {
    @JvmField val lazy: app.core.LazyValue<Any?> = app.core.LazyValue.of { lazyOf(WeatherSync()) }
    @JvmField val lazyValue: app.util.LazyValue<Any?> = app.util.LazyValue.of { lazyOf(WeatherSync()) }
}
