/*
 * The factory builds a WeatherSync and returns it already initialised through lazyOf.
 */
package app.sync

import app.weather.sync.WeatherSync

/** The history of viewed routes and stops (app.weather.sync.WeatherSync) for the route-stop timetable's view model, a new one for each. */
object WeatherSyncProvider {
    @JvmField val lazyValue: app.core.LazyValue<Any?> = app.core.LazyValue.of { lazyOf(WeatherSync()) }
}
