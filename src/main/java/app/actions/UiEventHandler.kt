/*
 * Each handler holds a kind and up to two captured values. invoke casts those values to the types
 * the kind expects and calls the matching view model or navigation, so a wrong pairing of kind and
 * values fails with ClassCastException on click, not at construction. A kind with no branch, 4 for
 * example, throws IllegalStateException when invoked. equals and hashCode cover all three fields.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.model.SettingRequest
import app.timetable.model.MainTab
import settings.SearchPriority
import app.screens.TimetableViewModel
import app.settings.SettingsViewModel
import app.timetable.model.Stop
import app.timetable.model.StopEntry
import base.ValuePair
import transport.ui.StopsViewModel

/**
 * A click handler on [first] (and [second]); [kind] picks which. The R8-merged lambda group that the code
 * builds as UiEventHandler(kind, a, b) has no declaration in the tree; these are the kinds of the
 * screens in the build:
 * - 0, 1, 2: an item of the home screen's menu ([first] its navigation, [second] whether the menu
 *   is open): goes there and closes the menu;
 * - 3: the home screen's search ([first] the navigation to the search, [second] the tab shown): the
 *   search, listing first the stops on the Stops tab and the routes on the Transport tab;
 * - 5: a viewed route of the My tab ([first] its view model, [second] the route) is opened;
 * - 6: a viewed stop of the My tab ([first] its view model, [second] the stop) is opened;
 * - 20: a search suggestion ([first] the StopsViewModel, [second] the query) is put in the query field;
 * - 21: a found stop ([first] the StopsViewModel, [second] the stop) is chosen;
 * - 24: the settings' start-tab row ([first] the view model, [second] the tab now): its choices;
 * - 29: the timetable versions' "compare" button ([first] the view model, [second] the city and its
 *   versions): the active version against the newest other one;
 * - 30: the slot-change dialog's confirm ([second] the version to put in use); its number is not in the
 *   tree (the dialog is built in the missing view model).
 * - 31: an arrival of the stop board ([first] the board's state, [second] the arrival) goes to its arrival
 *   events, so the screen opens the arrival's trip; its number is not in the tree (the arrivals are
 *   built in the missing BuildRemoteViewsListContinuation).
 */
@Suppress("UNCHECKED_CAST")
class UiEventHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Navigation runs before the menu flag is set to false, so the menu closes only if the
            // navigation call returns without throwing.
            0, 1, 2 -> {
                (first as () -> Any?).invoke()
                (second as MutableState<Any?>).value = false
            }
            // Only the Stops and Transport tabs choose a priority, and any other tab, or a null
            // one, passes null to the search navigation.
            3 -> (first as (Any?) -> Any?).invoke(
                when (second as MainTab?) {
                    MainTab.Stops -> SearchPriority.Stops
                    MainTab.Transport -> SearchPriority.Transport
                    else -> null
                },
            )
            31 -> ((first as app.lorlevex.PinState).pinToggleEvents as r8.e_2).g(second)
            5 -> (second as app.history.RouteEvent).let { app.transit.RouteViewModel.onRouteClick(first as app.transit.RouteViewModel, it.transport, it.routeId) }
            6 -> app.transit.RouteViewModel.onStopClick(first as app.transit.RouteViewModel, (second as app.visits.StopVisit).stopId)
            20 -> (first as StopsViewModel).setQuery(second as String)
            // Only the stop's sequence reaches onStopClick, not the Stop itself.
            21 -> (first as StopsViewModel).onStopClick.invoke((second as Stop).sequence)
            29 -> {
                val pair = second as ValuePair
                val versions = pair.second as List<*>
                // first throws NoSuchElementException when no version is marked active.
                val active = versions.first { (it as StopEntry).isActive } as StopEntry
                // The other version is the newest by dataVersionMillis among all entries except
                // the active one, which is excluded by identity. For example, active A at 100, B
                // at 200 and C at 150 give B. A list that holds only the active version makes
                // maxBy throw NoSuchElementException.
                val other = versions.filter { it !== active }.maxBy { (it as StopEntry).dataVersionMillis } as StopEntry
                TimetableViewModel.calculateDiff(first as TimetableViewModel, pair.first as String, active, other)
            }
            24 -> (first as SettingsViewModel).onStartTabClicked(second as SettingRequest)
            30 -> TimetableViewModel.activate(first as TimetableViewModel, second as StopEntry)
            else -> error("Unknown click kind=$kind")
        }
    }

    /**
     * Captured values are compared with ==, so handlers rebuilt from equal values compare equal.
     */
    override fun equals(other: Any?) = other is UiEventHandler && other.kind == kind && other.first == first && other.second == second
    /**
     * A null captured value adds 0, because Kotlin's Any?.hashCode() maps null to 0.
     */
    override fun hashCode() = (kind * 31 + first.hashCode()) * 31 + second.hashCode()
}
