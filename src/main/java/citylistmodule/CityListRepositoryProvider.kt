/*
 * Supplies the PinsHolder instance through a LazyValue block, which reads it only when the block
 * runs.
 */
package citylistmodule

import common.LazyValue

/** The active city's pins (app.city2.CityRepository, the one of app.city2.PinsHolder), for the search view model. */
object CityListRepositoryProvider {
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { app.city2.PinsHolder.instance }
}
