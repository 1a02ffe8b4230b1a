/*
 * Shares one WeatherDataStorage, created lazily the first time storage.value is read.
 */
package app.weather.data

import app.pins.WeatherDataStorage

/** The history store that WeatherSync reads and edits. */
object CityStorageHolder {
    val storage: Lazy<WeatherDataStorage> = lazy { WeatherDataStorage() }
}
