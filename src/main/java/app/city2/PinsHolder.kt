/*
 * Keeps one ValueHolder built with false and a factory for app.city2.CityRepository, and reads its
 * value back as Lazy<CityRepository>.
 */
package app.city2

import app.values.ValueHolder

/** The pinned routes and stops of the active city (app.city2.CityRepository), made once. */
object PinsHolder {
    @JvmField
    val repository = ValueHolder(false) { CityRepository() }

    @Suppress("UNCHECKED_CAST")
    val instance: Lazy<CityRepository>
        get() = repository.value as Lazy<CityRepository>
}
