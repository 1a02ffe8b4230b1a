/*
 * Keeps one ValueHolder built with false and a CityRepository factory, and reads its value back as
 * Lazy<CityRepository>.
 */
package app.city

import app.values.ValueHolder

/** The timetable data of any city for the widgets (app.city.CityRepository), made once. */
object CityRepositoryHolder {
    @JvmField
    val repository = ValueHolder(false) { CityRepository() }

    @Suppress("UNCHECKED_CAST")
    val instance: Lazy<CityRepository>
        get() = repository.value as Lazy<CityRepository>
}
