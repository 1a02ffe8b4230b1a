/*
 * Rebuilds the viewed-stops section the same way as the routes path. Stops are merged with the
 * view model's viewed-stop map through a placemark loader built from both result values and the
 * stopNo id set. The merged list then goes to the lifecycle observer with the constructor's
 * reason.
 */
package app.transit

import app.util.merge
import lang.Result

class ViewedStopsCoroutine(
    private val viewModel: RouteViewModel,
    private val reason: Int
) : suspend (List<StopPlacemark>, Set<Long>, Result<CatalogEntryBytes>, Result<LabelBytes>) -> Unit {
    /** As SectionFlowCollector builds it (the continuation is R8's). */
    constructor(viewModel: RouteViewModel, reason: Int, continuation: Any?) : this(viewModel, reason)

    override suspend fun invoke(
        stops: List<StopPlacemark>,
        stopNo: Set<Long>,
        t2: Result<CatalogEntryBytes>,
        t3: Result<LabelBytes>,
    ) {
        val viewedStops = viewModel.buildStopMap(ViewedKind.ViewedStops)
        val placemarkLoader = StopPlacemarkLoader(
            t2.value,
            viewModel,
            t3.value,
            stopNo,
            null
        )
        // Stops are passed through the parameter named rawRoutes.
        val mergedStops = merge(
            rawRoutes = stops,
            catalogPins = viewedStops,
            headerMapper = placemarkLoader
        )
        // Same observer call as the routes path, differing only in kind and items.
        viewModel.lifecycleObserver.update(
            kind = ViewedKind.ViewedStops,
            reason = reason,
            viewedItems = mergedStops
        )
    }
}
