package app.lorlevex

import androidx.compose.runtime.State
import app.city.CityRepository
import app.time.DateTime
import app.timetable.model.RouteVariant
import app.timetable.model.SortKey
import app.timetable.model.TransportType
import app.ui.events.PinWidgetRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/*
 * The stop board's view model and state under the names its Kotlin parts (ArrivalsScreen.kt,
 * PinStateChecker, PinStateWaiter, WidgetEntryUpdate, WidgetPinRequester) use.
 */

/** The stop board's view model. */
typealias UpdateWidgetContinuation = StopViewModel

/** The stop board's state. */
typealias StopTimetableState = PinState

/** The board's state. */
val StopViewModel.state: StopTimetableState get() = pinState

/** The pinned stops and routes (app.city2.CityRepository). */
val StopViewModel.cityRepository: app.city2.CityRepository get() = settings

/** The stop's id. */
val StopViewModel.stopKey: Short get() = stopId

/** The active city's timetable data. */
val StopViewModel.widgetStore: CityRepository get() = arrivalsRepository

/** Whether the stop is pinned. */
@Suppress("UNCHECKED_CAST")
val PinState.isPinned: State<Boolean> get() = pinned as State<Boolean>

/** Taps on arrivals (the screen opens the arrival's trip). */
@Suppress("UNCHECKED_CAST")
val PinState.primaryEvents: ReceiveChannel<Any?> get() = pinToggleEvents as ReceiveChannel<Any?>

/** Taps on routes (the screen opens the route's stops; StopBoardRouteClick sends them). */
@Suppress("UNCHECKED_CAST")
val PinState.secondaryEvents: ReceiveChannel<Any?> get() = refreshEvents as ReceiveChannel<Any?>

/** Requests to pin the board as a home-screen widget. */
@Suppress("UNCHECKED_CAST")
val PinState.updateSender: Channel<PinWidgetRequest> get() = pinWidgetEvents as Channel<PinWidgetRequest>

/** The route [routeId] of [type] in the active city's timetable. */
suspend fun CityRepository.loadSlotInfo(type: TransportType, routeId: Short): RouteVariant = refreshSlot(type, routeId)

/**
 * Up to [count] departures in a row of [variant] from [stopId] from [date], only on its service
 * day when [sameDay] (ArrivalsRepository.nearestArrivals, the stop board's arrivals).
 */
suspend fun CityRepository.refreshCity(date: DateTime, stopId: Short, variant: RouteVariant, count: Int, sameDay: Boolean) =
    cityResolver.nearestArrivals(getActiveCityId().value, date, SortKey(stopId), variant, count, sameDay)
