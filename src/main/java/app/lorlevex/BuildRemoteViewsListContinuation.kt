/*
 * Rebuilds the stop board's arrival list on each run of the periodic runner. Each pass waits for
 * the first non-null index and route labels, finds the board's stop, and starts one concurrent
 * departure lookup for every route that calls there. The results are flattened and turned into
 * Arrival rows, each with the minutes until departure and a tap handler. They are then sorted with
 * ArrivalComparator and written to the board state as one ArrivalsState.
 */
package app.lorlevex

import app.actions.UiEventHandler
import app.sync.CoroutineRunner
import app.time.DateTime
import app.time.TimeUtils
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.TransportType
import app.timetable.model.Arrival as Departure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The stop board's arrivals, made again at every minute: the rest of today's departures of each
 * route that calls at the stop (WidgetEntryUpdate), soonest first; a tap on one sends it to the
 * board's arrival events.
 */
class BuildRemoteViewsListContinuation(private val viewModel: StopViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CoroutineRunner.runPeriodically(true) {
        val now = DateTime.now()
        val repository = viewModel.widgetStore
        @Suppress("UNCHECKED_CAST")
        val stop = (repository.indexState.filterNotNull().first().stopsById as Map<SortKey, Stop>).getValue(SortKey(viewModel.stopId))
        val labels = repository.routesState.filterNotNull().first()
        val departures = coroutineScope {
            // Every attribute entry is paired with each of its routes, so a stop with two entries
            // of three routes each gets six parallel lookups. coroutineScope waits for all of them
            // and fails if any one fails.
            stop.attributes.entries.flatMap { entry -> entry.value.map { route -> entry to route } }.map { (entry, route) ->
                async {
                    @Suppress("UNCHECKED_CAST")
                    val found = WidgetEntryUpdate(viewModel, now, entry, route.id)() as List<Departure>
                    // Both label lookups use getValue, so a missing entry key or route throws.
                    found.map { arrival(it, labels.getValue(entry.key).getValue(route), now) }
                }
            }.awaitAll().flatten()
        }
        // A new ArrayList goes into a new state value on every pass.
        viewModel.pinState.uiState.value = ArrivalsState(ArrayList(departures.sortedWith(ArrivalComparator())))
    }

    private fun arrival(departure: Departure, label: RouteLabel, now: DateTime): Arrival {
        val type: TransportType = departure.route
        // For example, a departure at normalized minute 610 with now at 600 gives 10.
        val minutes = TimeUtils.toNormalizedMinutes(departure.departure.time) - TimeUtils.toNormalizedMinutes(now.time)
        return Arrival(
            "$type/${RouteRef(departure.origin)}/${departure.durationMinutes}",
            type,
            label.label,
            label.suffix.substringAfterLast(" — "),
            departure.departure.toString(),
            minutes,
            UiEventHandler(31, viewModel.pinState, departure),
        )
    }
}
