/*
 * Keeps the whole route search form as Compose state and turns clicks into state changes,
 * analytics events and searches. Stop names and transport types arrive asynchronously from the
 * active city in init; until then, suggestions are empty and no typed name resolves. Pickers open
 * when a PickerDialog is placed in datePicker or timePicker, and their callbacks write back into
 * selectedDateTime. Find validates the stops, then the minutes, then the transport types. Only a
 * fully valid form reaches onSearch, which sets the repository query and sends the parameters to
 * the conflated navigation channel, where only the latest unread search is kept.
 */
package app.compose.content

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.city.CityRepositoryHolder
import app.flow.TransitDefaults
import app.search.SearchQuery
import app.stops.StopPicker
import app.time.DateTime
import app.time.DateTimeCompanion
import app.time.OrdinalDate
import app.time.Time
import app.timetable.model.TransportType
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.analytics
import logging.crashLogger
import routeparams.RouteSearchParams
import routes.RoutesRepository

/** A transport type of the city, offered as a chip of the route search: its [name] and whether it is chosen. */
data class Mode(val type: TransportType, val name: String, val selected: Boolean)

/** A switch of the form: whether it is on, and what it does. */
class Toggle(val checked: MutableState<Boolean>, val description: String)

/**
 * The route search form (RouteSearchViewModel.state): the origin and destination fields with the
 * active city's stops as suggestions, the date and time (now, at first) with their pickers, the
 * city's transport types (all chosen at first), the extra parameters (the transfers switch and
 * their minimum minutes), and the searches made, each to navigate to its optimal routes. The click
 * handlers are the route search's roles that R8 merged into app/actions/BoundAction (kinds 21-24:
 * date, time, now, find), moved here.
 */
class RouteSearchState(private val context: Context, scope: CoroutineScope) {
    /** The active city's stop names, once read. */
    private var stopNames: List<String> = emptyList()

    /**
     * Both pickers share one suggestion function, so they filter the same stop list: trimmed,
     * case-insensitive substring matches, with none for blank text.
     */
    val origin = StopPicker(::suggestionsFor)
    val destination = StopPicker(::suggestionsFor)

    /**
     * Set to the moment the state is made; it changes only when written.
     */
    val selectedDateTime: MutableState<DateTime> = mutableStateOf(DateTimeCompanion.now())

    /** The date and time chosen, with how far the date is from today. */
    val selection: DayOffset
        get() = DayOffset(selectedDateTime.value)

    /**
     * Null means closed. A non-null dialog is the one to show, and its confirm and dismiss
     * callbacks set it back to null.
     */
    val datePicker = mutableStateOf<PickerDialog<OrdinalDate>?>(null)
    val timePicker = mutableStateOf<PickerDialog<Time>?>(null)

    /** The city's transport types, each chosen or not. */
    val transportTypes = mutableStateMapOf<TransportType, Boolean>()

    /** At least one transport type is chosen. */
    val transportSelected: State<Boolean> = derivedStateOf { transportTypes.containsValue(true) }
    /**
     * This is the same state object as transportSelected under another name.
     */
    val hasSelectedMode: State<Boolean> get() = transportSelected

    /** The city's transport types as the chips show them, in the types' order. */
    val modes: List<Mode>
        get() = transportTypes.entries.sortedBy { it.key.ordinal }.map { (type, selected) ->
            Mode(type, context.getString(TransitDefaults.getIconResId(type)).trim(), selected)
        }

    /**
     * The toggle shares this object's includeTransitions state, so flipping the switch changes
     * what Find reads.
     */
    val minutesField = ExtraParams()

    /** Whether routes with transfers are found too. */
    val toggle = Toggle(minutesField.includeTransitions, context.getString(R.string.route_search_transfers_hint, minutesField.minutesText.value))

    /** The searches made, to open their optimal routes. */
    val navigation = Channel<SearchQuery>(Channel.CONFLATED)

    /** Makes a search: the optimal routes show it. */
    val onSearch: (RouteSearchParams) -> Unit = { parameters ->
        RoutesRepository.instance.query.value = parameters
        navigation.trySend(parameters)
    }

    init {
        // Runs once in the given scope. If the scope is cancelled first, the names and types stay
        // empty and Find treats every typed stop as unknown.
        scope.launch {
            val city = CityRepositoryHolder.instance.value
            // Stop names are the keys of the first non-null index's routesById map, each turned
            // into a string.
            stopNames = city.indexState.filterNotNull().first().routesById.keys.map { it.toString() }
            // Every type in the first non-null routes map starts chosen, and a type already in the
            // map is reset to true.
            for (type in city.routesState.filterNotNull().first().keys) transportTypes[type] = true
        }
    }

    /** The city's stops whose names have [text] in them, while there is text. */
    private fun suggestionsFor(text: String): List<String> =
        if (text.isBlank()) emptyList() else stopNames.filter { it.contains(text.trim(), ignoreCase = true) }

    /** The city's stop named [text] (as typed, but for spaces and letter case), or null. */
    internal fun stopNamed(text: String): String? = stopNames.firstOrNull { it.equals(text.trim(), ignoreCase = true) }

    fun onOriginSelected(name: String) = origin.select(name)

    fun onDestinationSelected(name: String) = destination.select(name)

    /** The origin becomes the destination and the other way round. */
    fun swapStops() {
        // The origin's value is kept aside first, because onValueChange replaces it.
        val from = origin.textFieldValue
        origin.onValueChange(destination.textFieldValue)
        destination.onValueChange(from)
        // Both suggestion lists end closed, whatever onValueChange set.
        origin.expanded.value = false
        destination.expanded.value = false
    }

    /** The chip of [mode] chosen or not, the other way round. */
    fun onModeClick(mode: Mode) {
        // The new value is the opposite of the mode's own selected flag, not of the map's current
        // entry. For example, a Mode made with selected true always writes false.
        transportTypes[mode.type] = !mode.selected
    }

    fun onDateClick() {
        val viewModel = this
        val dateTime = viewModel.selectedDateTime.value
        // The date and time pickers share the dialog type but pass different codes (1/3
        // for date, 2/4 for time), which select the confirm and dismiss behaviour; keep
        // each pair together.
        val dialog = PickerDialog(PickerConfirm(viewModel, 1), PickerDismiss(viewModel, 3), dateTime.date)
        // The picker is set before logging. A null analytics makes the !! throw inside the try, so
        // a logging problem never stops the picker from opening.
        viewModel.datePicker.value = dialog
        try {
            analytics!!.logEvent("b_routes_date_click", null)
        } catch (e: Exception) {
            crashLogger.logError("Failed to log the event=b_routes_date_click.", e)
        }
    }

    fun onTimeClick() {
        val viewModel = this
        val dateTime = viewModel.selectedDateTime.value
        // Codes 2 and 4 make confirm write the time and make dismiss close the time picker.
        val dialog = PickerDialog(PickerConfirm(viewModel, 2), PickerDismiss(viewModel, 4), dateTime.time)
        viewModel.timePicker.value = dialog
        try {
            analytics!!.logEvent("b_routes_time_click", null)
        } catch (e: Exception) {
            crashLogger.logError("Failed to log the event=b_routes_time_click.", e)
        }
    }

    fun onNowClick() {
        val viewModel = this
        // Both the date and the time return to the current moment.
        viewModel.selectedDateTime.value = DateTimeCompanion.now()
        try {
            analytics!!.logEvent("b_routes_now_click", null)
        } catch (e: Exception) {
            crashLogger.logError("Failed to log the event=b_routes_now_click.", e)
        }
    }

    /**
     * Each click resolves both stops and then takes exactly one outcome: an invalid-stops,
     * invalid-minutes or invalid-transport event, or a logged search.
     */
    fun onFindRouteClick() {
        val viewModel = this
        val fromField = viewModel.origin
        // Matching trims the text and ignores case but returns the stored name, so typing "
        // central " resolves to a stop stored as "Central".
        val stopNameFrom = RouteSearchViewModel.resolveStopName(viewModel, fromField.textFieldValue.text)
        // Both fields are resolved before anything else so that each unresolved field gets
        // its error state set, not just the first one.
        if (stopNameFrom == null) {
            fromField.state.value = true
        }
        val toField = viewModel.destination
        val stopNameTo = RouteSearchViewModel.resolveStopName(viewModel, toField.textFieldValue.text)
        if (stopNameTo == null) {
            toField.state.value = true
        }
        // A search needs two resolved stops that differ; using the same stop for both
        // falls through to the invalid-stops event without marking either field.
        if (stopNameFrom != null && stopNameTo != null && stopNameFrom != stopNameTo) {
            val minutesField = viewModel.minutesField
            // Validation order matters: the minutes check runs before the transport check,
            // and at most one invalid event is logged per click.
            if (minutesField.isInvalid()) {
                // The error stays shown; nothing here clears it on a later valid click.
                minutesField.setShowError(true)
                val value = minutesField.minutesText.value
                val bundle = Bundle(1)
                bundle.putString("minutes", value)
                try {
                    analytics!!.logEvent("b_routes_find_invalid_min_t_time", bundle)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_routes_find_invalid_min_t_time.", e)
                }
            } else if (!viewModel.transportSelected.value) {
                // Without a chosen type, no search starts and no field is flagged; only this event
                // records the problem.
                try {
                    analytics!!.logEvent("b_routes_find_invalid_transport", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_routes_find_invalid_transport.", e)
                }
            } else {
                val settings = viewModel.selectedDateTime.value
                val transportTypes = viewModel.transportTypes
                // The set is sized to the whole map, since at most every type can be chosen.
                val types = HashSet<TransportType>(transportTypes.size)
                // Keep only the checked transport types.
                for (entry in transportTypes.entries) {
                    if (entry.value) {
                        types.add(entry.key)
                    }
                }
                // toInt is safe here only because isInvalid has already confirmed the text
                // parses to 0..99.
                val minutesTh = minutesField.minutesText.value.toInt()
                val includeTransitionRoutes = minutesField.includeTransitions.value
                val parameters = RouteSearchParams(
                    stopNameFrom,
                    stopNameTo,
                    settings,
                    types,
                    minutesTh,
                    includeTransitionRoutes,
                )
                val dateMillis = settings.date.toEpochMillis()
                // Start time in epoch milliseconds is the date's midnight plus the time of
                // day; for example, 8:30 is 510 minutes, which adds 30,600,000 ms.
                val dateFrom = settings.time.totalMinutes * 60 * 1000L + dateMillis
                val transportOrdinals = IntArray(types.size)
                // The order of the ordinals follows HashSet iteration, so it is not stable
                // between runs.
                types.forEachIndexed { index, type ->
                    transportOrdinals[index] = type.ordinal
                }
                val bundle = Bundle(6)
                bundle.putString("stopNameFrom", stopNameFrom)
                bundle.putString("stopNameTo", stopNameTo)
                bundle.putLong("dateTimeMillis", dateFrom)
                bundle.putIntArray("transportTypes", transportOrdinals)
                // The minutes go in as a string, as in the invalid-minutes event, but here they
                // are the parsed number, so "03" is logged as "3".
                bundle.putString("minutes", parameters.minutesTh.toString())
                bundle.putBoolean("includeTransitions", parameters.includeTransitionRoutes)
                try {
                    analytics!!.logEvent("b_routes_find_click", bundle)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_routes_find_click.", e)
                }
                // onSearch is called after the event is logged, so a logging failure
                // cannot block the search.
                viewModel.onSearch.invoke(parameters)
            }
        } else {
            // The texts are logged exactly as typed, untrimmed, even when one of them did resolve.
            val fromText = fromField.textFieldValue.text
            val toText = toField.textFieldValue.text
            val bundle = Bundle(2)
            bundle.putString("stopNameFrom", fromText)
            bundle.putString("stopNameTo", toText)
            try {
                analytics!!.logEvent("b_routes_find_invalid_stops", bundle)
            } catch (e: Exception) {
                crashLogger.logError("Failed to log the event=b_routes_find_invalid_stops.", e)
            }
        }
    }
}
