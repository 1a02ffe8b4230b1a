/*
 * Holds the Nearby tab's state as a single StateFlow value that is always replaced whole.
 * setStatus clears the stop list and the rejected mark, while showStops clears the status. A
 * conflated channel carries tapped stop ids to the screen and keeps only the latest unread one.
 * The stop, refresh and permission-result calls only forward to the handlers the owner passes in.
 */
package app.location

import app.timetable.model.SortKey
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the Nearby tab shows: a [status] while there are no stops to show (null once there are),
 * whether the precise location was [rejected] (only the approximate one may be used), and the
 * stops near the location ([permissions], each a [WidgetItems]).
 */
data class PermissionsUiState(val status: LocationStatus?, val rejected: Boolean, val permissions: List<Any?>)

/** The Nearby tab's state (PermissionObserver, as the screens call it). */
typealias PermissionsState = PermissionObserver

/**
 * The Nearby tab's state as LocationViewModel keeps it: [uiState], the stops tapped (to open,
 * [locationSettings]), and the view model's handlers of the screen's stop, its permission
 * requests' results and its refresh.
 */
class PermissionObserver(
    private val onStop: () -> Any?,
    private val onRefresh: () -> Any?,
    private val onResult: (Any?) -> Any?,
) {
    /**
     * Starts in SEARCHING with no stops, so the tab shows the search state until a status or a
     * stop list is set.
     */
    private val state = MutableStateFlow(PermissionsUiState(LocationStatus.SEARCHING, false, emptyList()))
    val uiState: StateFlow<PermissionsUiState> = state

    /** The stops tapped, to open (their ids). */
    val locationSettings = Channel<SortKey>(Channel.CONFLATED)

    fun setStatus(status: LocationStatus) {
        state.value = PermissionsUiState(status, false, emptyList())
    }

    /** The [stops] near the location found, the precise one unless [rejected]. */
    fun showStops(stops: List<WidgetItems>, rejected: Boolean) {
        state.value = PermissionsUiState(null, rejected, stops)
    }

    fun onPermissionsResult(result: Map<String, Boolean>) {
        // The map holds the permission request's result, keyed by permission name, and is passed
        // on unchanged.
        onResult(result)
    }

    fun lifecycleOnStop() {
        onStop()
    }

    fun refresh() {
        onRefresh()
    }
}
