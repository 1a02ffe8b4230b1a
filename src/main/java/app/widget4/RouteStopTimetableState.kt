/*
 * Defines the timetable screen's state holder and the model it renders. It also adds extension
 * properties and functions that map the view model's and the timetable model's own members onto
 * the names the screen's helpers use. WidgetItems holds one mutable state slot that stays null
 * until a load sets it, a tab choice kept apart from that slot, and three conflated channels for
 * one-shot UI events. The loaded model nests day tabs, then hour sections, then departures. Its
 * three selected indices point at the next departure inside that nesting.
 */
package app.widget4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.actions.RequestNotificationPermission
import app.cache.keys.LookupKey
import app.city.CityRepository
import app.time.DateTime
import app.time.Time
import app.timetable.model.Arrival
import app.timetable.model.RankedRoute
import app.timetable.model.RouteDetails
import app.timetable.model.RouteVariant
import app.timetable.model.SortKey
import app.timetable.model.TimetableInterval
import app.widget2.stopSchedules
import bridge.ChannelBridge
import kotlinx.coroutines.channels.Channel

/*
 * The route-stop timetable screen's state (RouteStopViewModel.callbacks) and the names under which
 * StopBoardSectionsCoroutine and the compiled pieces read it and the timetable.
 */

/** The route-stop timetable's view model, as its helpers name it. */
typealias TimetableRouteStopViewModel = RouteStopViewModel

/**
 * What the screen shows and does: the timetable's day tabs with their hour sections once loaded
 * ([state]), the tab the person chose ([selection]), taps on departures ([arrivalClicks]: the
 * screen opens the trip) and on the board icon ([boardClicks]: the screen opens the stop's board),
 * requests to pin a widget ([pinEvents]: the screen asks the launcher), and the actions bound to
 * the view model.
 */
class WidgetItems(
    @JvmField val stopId: Short,
    @JvmField val onLifecycleStart: ActionAdapter,
    @JvmField val onLifecycleStop: ActionAdapter,
    @JvmField val onTimetableBoardClicked: RequestNotificationPermission,
    @JvmField val onPinWidgetClicked: ActionAdapter,
) {
    /**
     * Null until a timetable load stores its sections. Reading items before then throws, through
     * its !!.
     */
    @JvmField val state: MutableState<StopBoardSections?> = mutableStateOf(null)
    /**
     * Kept outside the state slot, which is why storing new sections leaves the chosen tab as it
     * was.
     */
    private val chosen = TabSelection()
    /**
     * A conflated channel keeps only the latest undelivered event: two quick taps before the
     * screen collects deliver only the second.
     */
    @JvmField val arrivalClicks = ChannelBridge<WidgetRouteInfo>(Channel(Channel.CONFLATED))
    /**
     * Carries the stop's key for the board screen. It is conflated in the same way as
     * arrivalClicks.
     */
    @JvmField val boardClicks = ChannelBridge<SortKey>(Channel(Channel.CONFLATED))
    /** Requests to pin the route stop as a widget (PinWidgetCoroutine; the screen asks the launcher). */
    @JvmField val pinEvents = ChannelBridge<app.flow.WidgetIntentData>(Channel(Channel.CONFLATED))

    /** The loaded timetable (the tabs read its groups as items). */
    val items: StopBoardSections get() = state.value!!

    /** The tab the person chose (none: -1); a reload keeps it. */
    fun selection(): TabSelection = chosen
}

/** The day tab a person chose on the route-stop timetable (-1 while none was chosen). */
class TabSelection {
    /**
     * -1 means no choice. It lies below every real tab index, since those start at 0.
     */
    @JvmField var index: Int = -1
}

/**
 * The timetable of the route at the stop: its day sets as tabs ([items]), the one shown first,
 * and where the next departure is (its tab, hour section and place in the section).
 */
class StopBoardSections(
    @JvmField val shownGroup: Int,
    @JvmField val items: List<StopItem>,
    @JvmField val selectedGroup: Int,
    @JvmField val selectedSection: Int,
    @JvmField val selectedItem: Int,
)

/** A day set's tab: its days ([label]) and its hour sections. */
class StopItem(@JvmField val label: TimetableInterval, @JvmField val sections: List<ItemsHolder>)

/** An hour's section: the hour ([label]) and its departures. */
class ItemsHolder(@JvmField val label: String, @JvmField val items: ArrayList<ListItemData>)

/** A departure: its minutes' text, its trip's place in the day, and what a tap on it does. */
class ListItemData(@JvmField val label: String, @JvmField val delay: Int, @JvmField val onClick: Function0<*>)

/** The route and stop at the top of the screen: the route's number and name, the stop's name. */
class RouteStopHeader(@JvmField val route: LookupKey, @JvmField val stopName: String)

/**
 * These aliases let the list code name the three model levels as group, section and item without
 * separate types.
 */
typealias ListGroup = StopItem
typealias ListSection = ItemsHolder
typealias ListItem = ListItemData

/** The running timetable load. */
var RouteStopViewModel.job: p8.y0_2?
    get() = timetableHighlightJob
    set(value) { timetableHighlightJob = value }

/** The timetable data (app.city.CityRepositoryHolder's). */
val RouteStopViewModel.cityRepository: CityRepository get() = app.city.CityRepositoryHolder.instance.value

/** The departures of a route variant at each of its stops by day set (app.widget2.stopSchedules). */
val RouteVariant.timetable: Map<SortKey, Map<TimetableInterval, List<RankedRoute>>>
    get() = stopSchedules.value.mapKeys { SortKey(it.key) }

/** The next departure of [variant] from [stopId] from [now], in the city that [viewModel]'s timetable is read from. */
suspend fun CityRepository.getNextArrival(now: DateTime, stopId: Short, variant: RouteVariant): Arrival = loadCity(now, stopId, variant)

/** A departure's day set. */
val Arrival.interval: TimetableInterval get() = vehicleType

/** A departure's time. */
val RouteDetails.notes: Time get() = time

/** A departure's minutes as the timetable shows them (with their marks). */
val RouteDetails.title: String get() = label

/** A departure's trip's place in its day. */
val RankedRoute.delay: Int get() = rank
