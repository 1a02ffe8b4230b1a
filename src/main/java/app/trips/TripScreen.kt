package app.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.StopPager
import app.arrivals2.StopScreens
import app.cache.keys.LookupKey
import app.city.CityRepository
import app.dispatch3.PagerHolder
import app.logging.CrashLogger
import app.timetable.model.ArrivalsIndex
import app.timetable.model.OrderedMap
import app.timetable.model.RouteKey
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.TimetableInterval
import app.timetable.model.TransportType
import app.arrivals2.TransitComposables
import bridge.Content
import core.Boxed
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/*
 * The trip screen (route_trip/{transportType}/{routeId}/{timetableInterval}/{stopId}/{tripIndex},
 * the transport-details destination): the stops of one trip of a route with their times, the stop
 * it was opened from marked. Its view model runs the trip's jobs (LoadStopJob, BuildTripPointsJob).
 */

/** A trip's stops with their times, and the place of the chosen stop among them (read as pageCount). */
class CityResolverHolder(@JvmField val points: List<TripPoint>, @JvmField val pageCount: Int)

/** What the trip screen shows: the route's number and name ([lookup]) and the trip's stops ([trips]). */
class TripStates {
    @JvmField val lookup: MutableState<LookupKey?> = mutableStateOf(null)
    @JvmField val trips: MutableState<CityResolverHolder?> = mutableStateOf(null)
}

/**
 * The trip of the arguments: the route ([transport], [routeId]), its day set ([routeRef]), the trip's
 * place in that day ([index]) and the stop it was opened from ([stopId]).
 */
class TripTarget(
    @JvmField val transport: TransportType,
    @JvmField val routeId: Short,
    @JvmField val routeRef: TimetableInterval,
    @JvmField val index: Int,
    @JvmField val stopId: SortKey,
) {
    @JvmField val states = TripStates()
}

/** The trip screen's view model: the trip from the destination's arguments, loaded at once. */
class TripViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    @JvmField val target: TripTarget

    init {
        val packed = checkNotNull(savedStateHandle.get<Long>("timetableInterval"))
        target = TripTarget(
            TransportType.valueOf(checkNotNull(savedStateHandle.get<String>("transportType"))),
            checkNotNull(savedStateHandle.get<Int>("routeId")).toShort(),
            TimetableInterval((packed ushr 32).toInt(), packed.toInt()),
            checkNotNull(savedStateHandle.get<Int>("tripIndex")),
            SortKey(checkNotNull(savedStateHandle.get<Int>("stopId")).toShort()),
        )
        val repository = app.city.CityRepositoryHolder.instance.value
        val failed = CoroutineExceptionHandler { _, error -> CrashLogger.logError("Failed to get the trip of ${target.transport} ${target.routeId}.", error) }
        viewModelScope.launch(failed) { LoadStopJob(repository, target).run() }
        viewModelScope.launch(failed) { BuildTripPointsJob(repository, target).run() }
    }
}

/** The trip screen: back and the route, then the trip's stops, the chosen one marked and scrolled into view. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripScreen() {
    val viewModel: TripViewModel = viewModel()
    val states = viewModel.target.states
    Scaffold(
        topBar = {
            TopAppBar(
                title = { states.lookup.value?.let { StopScreens.RouteHeader(it) } },
                navigationIcon = Content.of(TransitComposables.stopListContent),
            )
        },
    ) { padding ->
        val trip = states.trips.value ?: return@Scaffold
        val list = rememberLazyListState()
        val pager = remember(list) { StopPager(list) }
        LaunchedEffect(trip) { StopPrefetchJob(pager, PagerHolder(states.trips)).run() }
        LazyColumn(Modifier.fillMaxSize().padding(padding), list) {
            itemsIndexed(trip.points) { index, point -> TripPointRow(point, index == trip.pageCount) }
        }
    }
}

/** A stop of the trip: its time and its name; the chosen one on the highlight colour. */
@Composable
private fun TripPointRow(point: TripPoint, chosen: Boolean) {
    val background = if (chosen) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface
    Row(Modifier.fillMaxWidth().background(background).semantics(mergeDescendants = true) { selected = chosen }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(point.arrivesAt, Modifier.width(64.dp), fontWeight = if (chosen) FontWeight.Bold else null)
        Text(point.stopName, fontWeight = if (chosen) FontWeight.Bold else null)
    }
    HorizontalDivider()
}

// The names the trip's jobs use.

/** A trip's stops (in the order it calls there) with its times. */
@Suppress("UNCHECKED_CAST")
val OrderedMap.byStop: Map<SortKey, RouteKey> get() = map as Map<SortKey, RouteKey>

/** The stop index that a boxed result holds (failing with its error). */
fun Boxed.getOrThrow(): ArrivalsIndex = (value as? Q7.i)?.let { throw it.exception } ?: value as ArrivalsIndex

/** The index's stops by id. */
@Suppress("UNCHECKED_CAST")
val ArrivalsIndex.stops: Map<SortKey, Stop> get() = stopsById as Map<SortKey, Stop>
