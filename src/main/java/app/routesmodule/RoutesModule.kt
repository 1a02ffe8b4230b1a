/*
 * CityRepositoryHolder's value is read inside a lambda, only when LazyProvider runs it, not at
 * load.
 */
package app.routesmodule

import app.core.LazyProvider
import app.routes.RouteRepository

/** The active city's timetable, for the My tab's view model. */
object RoutesModule {
    @JvmField val provider = LazyProvider { RouteRepository(app.city.CityRepositoryHolder.instance.value) }
}
