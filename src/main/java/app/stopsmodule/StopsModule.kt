/*
 * Builds the StopRepository on first access from the RoutesModule provider's value, cast to
 * RouteRepository.
 */
package app.stopsmodule

import app.core.LazyProvider
import app.routes.RouteRepository
import app.stops.StopRepository

/** The active city's stops and routes, for the My tab's view model. */
object StopsModule {
    @JvmField val provider = LazyProvider { StopRepository(app.routesmodule.RoutesModule.provider.getValue() as RouteRepository) }
}
