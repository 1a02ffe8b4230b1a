/*
 * Rebuilds the viewed-routes section. It merges the given routes with the view model's
 * viewed-route map, using a header builder made from the cache value and the viewed route ids. It
 * then pushes the merged list to the lifecycle observer, tagged with the reason fixed at
 * construction.
 */
package app.transit

import app.util.merge
import lang.Result

class ViewedRoutesCoroutine(
    private val viewModel: RouteViewModel,
    private val reason: Int
) : suspend (List<BusRouteItem>, Map<*, *>, Result<RouteCache>) -> Unit {
    /** As SectionFlowCollector builds it (the continuation is R8's). */
    constructor(viewModel: RouteViewModel, reason: Int, continuation: Any?) : this(viewModel, reason)

    override suspend fun invoke(routes: List<BusRouteItem>, viewedRouteIds: Map<*, *>, cache: Result<RouteCache>) {
        val viewedRoutes = viewModel.buildStopMap(ViewedKind.ViewedRoutes)
        val headerMapper = RouteHeaderBuilder(
            cache.value,
            viewedRouteIds,
            viewModel,
            null
        )
        val mergedRoutes = merge(
            rawRoutes = routes,
            catalogPins = viewedRoutes,
            headerMapper = headerMapper
        )
        // The reason comes from the constructor, not the call arguments, so every invocation of
        // one instance reports the same reason.
        viewModel.lifecycleObserver.update(
            kind = ViewedKind.ViewedRoutes,
            reason = reason,
            viewedItems = mergedRoutes
        )
    }
}
