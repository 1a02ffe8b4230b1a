/*
 * Uses the same lookup as the citydata module, as one object: its block returns
 * CityRepositoryHolder.instance.
 */
package citymodule

import common.LazyValue

/** The active city's timetable data (the one of app.city.CityRepositoryHolder), for the search view model. */
object CityRepositoryProvider {
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { app.city.CityRepositoryHolder.instance }
}
