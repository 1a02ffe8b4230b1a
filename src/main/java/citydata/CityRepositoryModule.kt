/*
 * Hands out the shared CityRepositoryHolder instance through a LazyValue block, so this module
 * keeps no repository of its own.
 */
package citydata

import support.LazyValue

/** The active city's timetable data (the one of app.city.CityRepositoryHolder), for the view models that read this holder. */
class CityRepositoryModule private constructor() {
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { app.city.CityRepositoryHolder.instance }

    companion object {
        @JvmField val definition = CityRepositoryModule()
    }
}
