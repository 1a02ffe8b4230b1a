/*
 * Shares one lazily built scope. Its SupervisorJob keeps one failed job from cancelling the
 * others, and Dispatchers.Main.immediate runs work on the main thread without redispatching when
 * already there.
 */
package app.weather.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope the history jobs of WeatherSync run in, for as long as the app runs. */
object CityComponentHolder {
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
}
