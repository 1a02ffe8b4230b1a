package app.transit

import app.util.merge

/**
 * Stop counterpart of the viewed-routes merge; it combines stops with viewed-stop entries and
 * publishes them as ViewedStops.
 */
class ViewedStopsCoroutine(
    private val viewModel: RouteViewModel,
    private val reason: Int
) : suspend (List<StopPlacemark>, Set<Long>, Result<CatalogEntryBytes>, Result<LabelBytes>) -> Unit {

    override suspend fun invoke(
        stops: List<StopPlacemark>,
        stopNo: Set<Long>,
        t2: Result<CatalogEntryBytes>,
        t3: Result<LabelBytes>,
    ) {
        val viewedStops = viewModel.buildStopMap(ViewedKind.ViewedStops)
        // The stop numbers set and the two byte results are passed to the loader; no message
        // payload is given.
        val placemarkLoader = StopPlacemarkLoader(
            id = t2,
            dataSource = viewModel,
            routeStopNoHint = t3,
            enrichedStopLabels = stopNo,
            messagePayload = null
        )
        val mergedStops = merge(
            rawRoutes = stops,
            catalogPins = viewedStops,
            headerMapper = placemarkLoader
        )
        viewModel.lifecycleObserver.update(
            kind = ViewedKind.ViewedStops,
            reason = reason,
            viewedItems = mergedStops
        )
    }
}
