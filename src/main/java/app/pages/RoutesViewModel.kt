/*
 * Waits for the repository's first non-null query, sets the screen to loading and runs the search.
 * It then publishes Found, with each PlannedRoute wrapped in a Route, or logs the failure and
 * publishes Error.
 */
package app.pages

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.CrashLogger
import app.state.LoadState
import app.state.ScreenState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import routes.RoutesRepository
import transit.planner.PlannedRoute

/**
 * The optimal routes of the last search (RoutesRepository.query): loading, then the routes found
 * or the error; a route tapped is [selected] (its details read it) and sent as an event.
 */
class RoutesViewModel : ViewModel() {
    private val repository = RoutesRepository.instance

    val screenState = ScreenState()

    /** The search shown. */
    val query = repository.query.value

    /** The route whose details are open. */
    val selected = mutableStateOf<PlannedRoute?>(null)

    init {
        viewModelScope.launch {
            // Only the first non-null query is searched; later changes to the query are not
            // followed.
            val params = repository.query.filterNotNull().first()
            screenState.state.value = LoadState.Loading
            val result = try {
                RoutesResult.Found(repository.findRoutes(params).map { found -> route(found) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                CrashLogger.logError("Failed to find the routes.", e)
                RoutesResult.Error
            }
            screenState.state.value = LoadState.Loaded(result)
        }
    }

    private fun route(found: PlannedRoute): Route {
        // lateinit lets the tap handler refer to its own Route; the handler runs only on a tap,
        // after route has been assigned.
        lateinit var route: Route
        route = Route(found.duration, found.departure.time, found.arrival, found.legs) {
            selected.value = found
            // trySend never suspends, so an event the channel cannot take is dropped.
            screenState.events.trySend(route)
        }
        return route
    }
}
