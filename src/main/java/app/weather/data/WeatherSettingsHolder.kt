/*
 * Shares one CityDatastore, built lazily the first time settings.value is read.
 */
package app.weather.data

import app.coroutines.CityDatastore

/** The selected-city store that WeatherSync reads the active city from. */
object WeatherSettingsHolder {
    val settings: Lazy<CityDatastore> = lazy { CityDatastore() }
}
