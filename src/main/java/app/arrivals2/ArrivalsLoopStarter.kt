/*
 * Each run of the periodic loop fetches arrivals for all stops of a route variant in parallel,
 * then builds Stop rows in stop order and publishes them to the view model's state.
 */
package app.arrivals2

import app.time.DateTime
import app.timetable.model.RouteVariant
import app.sync.CoroutineRunner
import app.timetable.model.SortKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

internal suspend fun startArrivalsLoop(
	scope: CoroutineScope, // Runs the per-stop fetches
	route: RouteVariant, // For sort keys
	uiCallback: TransitRouteViewModel // For onStopClick / onArrivalClick
) { CoroutineRunner.runPeriodically(true) {
	val now = DateTime.now()

	// All fetches share one now, so every stop's arrivals are built against the same instant.
	val arrivalsDeferreds = route.sortKeys.map { sortKey ->
		scope.async(block = FetchStopContinuation(uiCallback, now, sortKey.value, route))
	}

	val arrivalsPerStop = arrivalsDeferreds.awaitAll()
	check(arrivalsPerStop.size == route.sortKeys.size)

	val service = uiCallback.state
	val arrivalsIndex = uiCallback.cityState.index.first().getOrThrow()
	val onStopClicked = { key: SortKey -> uiCallback.onStopClicked(key.id) }
	val onArrivalClicked = uiCallback::onArrivalClicked

	val stops = route.sortKeys.mapIndexed { stopIndex, sortKey ->
		val expected = arrivalsPerStop[stopIndex]
		// Each stop must yield one or two arrivals, and the first must carry that stop's own sort
		// key.
		check(expected.size in 1..2)
		check(expected[0].sortKey == sortKey)

		// The first stop has no predecessor, so getOrNull(-1) gives null there.
		val previous = arrivalsPerStop.getOrNull(stopIndex - 1)?.get(0)
		val arrivals = uiCallback.arrivalListBuilder.build(now, expected, previous, onArrivalClicked)
		val stopName = arrivalsIndex.stops.getValue(sortKey).name
		Stop(stopIndex, stopName, arrivals) { onStopClicked(sortKey) }
	}

	service.routeTitle.value = stops
}}
