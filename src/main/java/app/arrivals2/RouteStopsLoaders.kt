/*
 * Four suspend blocks each do one load for the route stops screen: they read
 * TransitRouteViewModel's analyticsSource and write into its uiState or routeSelection.
 * TimetableLoader hands the loaded route, with its own scope, to startArrivalsLoop. The extension
 * properties after them rename view model, timetable and index members so that ArrivalsLoopStarter
 * can read them. CityRepository.index turns indexState into a flow that drops nulls and wraps each
 * value in Result.success. The completion parameters are accepted but never stored.
 */
package app.arrivals2

import app.cache.keys.LookupKey
import app.city.CityRepository
import app.time.DateTime
import app.timetable.model.Arrival
import app.timetable.model.ArrivalsIndex
import app.timetable.model.RouteRef
import app.timetable.model.RouteVariant
import app.timetable.model.SortKey
import app.timetable.model.Stop as TimetableStop
import app.tips.ArrivalListBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/*
 * The loads of the route stops screen (TransitRouteViewModel launches them), and the names under
 * which ArrivalsLoopStarter reads the view model and the timetable.
 */

/**
 * The route's other direction, the route whose label is the same (found once the screen opens):
 * swapping goes there, so the swap is offered only when there is one.
 */
class RouteInitLambda(private val viewModel: TransitRouteViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup uses the view model's transport type and route id, and its result, which may
        // be null, is kept in routeSelection.
        val other = viewModel.analyticsSource.findSlotKey(viewModel.transportType, viewModel.routeId)
        viewModel.routeSelection = other
        // isFavorite becomes whether a match was found, so a null lookup leaves it false; TopBar
        // composes the swap button only while this flag is true.
        viewModel.uiState.isFavorite.value = other != null
    }
}

/** The route's number and name (the screen's title) for the route [routeId]. */
class RouteNameLoader(
    private val viewModel: TransitRouteViewModel,
    private val routeId: Short,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = viewModel.transportType
        val route = viewModel.analyticsSource.refreshCity(type).getValue(RouteRef(routeId))
        // The title is stored as a LookupKey of the transport type, label and suffix, and the top
        // bar's title casts selectedStop back to LookupKey.
        viewModel.uiState.selectedStop.value = LookupKey(type, route.label, route.suffix)
    }
}

/** The route [routeId]'s stops with their next arrivals, made again at every minute (ArrivalsLoopStarter). */
class TimetableLoader(
    private val viewModel: TransitRouteViewModel,
    private val routeId: Short,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val route = viewModel.analyticsSource.refreshSlot(viewModel.transportType, routeId)
        // startArrivalsLoop is handed the same scope that this block received, together with the
        // refreshed route.
        startArrivalsLoop(scope, route, viewModel)
    }
}

/** The next arrivals (one or two, on the same service day) of [route] at the stop [stopId] from [now]. */
class FetchStopContinuation(
    private val viewModel: TransitRouteViewModel,
    private val now: DateTime,
    private val stopId: Short,
    private val route: RouteVariant,
) : suspend (CoroutineScope) -> List<Arrival> {
    /**
     * The 2 and false are passed to loadCityWithFlags as they stand, and the list it returns is
     * this block's result unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Arrival> =
        viewModel.analyticsSource.loadCityWithFlags(now, stopId, route, 2, false)
}

// The names ArrivalsLoopStarter uses.

/** The route's stops, in order (the variant's notes). */
val RouteVariant.sortKeys: List<SortKey> get() = notes

/** A stop id's raw value. */
val SortKey.value: Short get() = id

/** The stop an arrival is at. */
val Arrival.sortKey: SortKey get() = SortKey(destination)

/** The view model's screen state. */
val TransitRouteViewModel.state: RouteUiState get() = uiState

/** The view model's timetable data. */
val TransitRouteViewModel.cityState: CityRepository get() = analyticsSource

/** The view model's arrival tips builder. */
val TransitRouteViewModel.arrivalListBuilder: ArrivalListBuilder get() = timetableRepository

/** The active city's stop index, each time it is read. */
val CityRepository.index: Flow<Result<ArrivalsIndex>> get() = indexState.filterNotNull().map { Result.success(it) }

/** The index's stops by id. */
@Suppress("UNCHECKED_CAST")
val ArrivalsIndex.stops: Map<SortKey, TimetableStop> get() = stopsById as Map<SortKey, TimetableStop>

/** A stop's name. */
val TimetableStop.name: String get() = stopCode

/** The tips of a stop's arrivals (ArrivalListBuilder.buildTips). */
fun ArrivalListBuilder.build(now: DateTime, options: List<Arrival>, previous: Arrival?, onSelect: (Arrival) -> Unit) =
    buildTips(now, options, previous, onSelect)
