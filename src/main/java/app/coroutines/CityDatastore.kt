/*
 * Exposes the selected city and the pinned routes and stops as flows read from the app's
 * DataStore. It changes them by dispatching edit actions to that store. Each flow is picked by the
 * number passed to read, and every write goes through dispatch with the city id's value.
 */
package app.coroutines

import app.pins.RoutePinner
import app.pins.SaveSettingsAction
import app.pins.StopCodePinner
import app.pins.UnpinRouteKeyAction
import app.pins.UnpinStopAction
import app.pins.appDataStore
import app.pins.dispatch
import app.pins.read
import app.timetable.model.CityId
import app.timetable.model.LocalizedName
import app.timetable.model.SortKey
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The selected city and the routes and stops pinned in each city, kept in the app's DataStore.
 */
class CityDatastore {
    /**
     * Every instance gets its store from appDataStore(), and this instance's flows and writes all
     * use it.
     */
    private val dataStore = appDataStore()

    /** The selected city, null until one is chosen. */
    val activeCity: Flow<CityId?> = dataStore.read(0)

    /** The selected city with its fallback name, null until one is chosen. */
    val activeCityFlow: Flow<LocalizedName?> = dataStore.read(1)

    /**
     * Holds one set of pinned routes per city id, so a route appears at most once within a city.
     */
    val pinnedRoutes: Flow<Map<CityId, Set<PinnedRoute>>> = dataStore.read(2)

    /**
     * Pinned stops are likewise kept as one set per city id.
     */
    val pinnedStops: Flow<Map<CityId, Set<SortKey>>> = dataStore.read(3)

    /** Selects [city]. */
    suspend fun saveSetupAction(city: LocalizedName) = dispatch(SaveSettingsAction(city, null))

    /** Throws IllegalStateException when the route is already pinned. */
    suspend fun pinRoute(cityId: CityId, route: PinnedRoute) = dispatch(RoutePinner(cityId.value, route, null))

    /** Throws IllegalStateException when the route is not pinned. */
    suspend fun unpinRoute(cityId: CityId, route: PinnedRoute) = dispatch(UnpinRouteKeyAction(cityId.value, route, null))

    /** Throws IllegalStateException when the stop is already pinned. */
    suspend fun pinStop(cityId: CityId, stopId: Short) = dispatch(StopCodePinner(cityId.value, stopId, null))

    /** Throws IllegalStateException when the stop is not pinned. */
    suspend fun unpinStop(cityId: CityId, stopId: Short) = dispatch(UnpinStopAction(cityId.value, stopId, null))

    /** Runs an app.pins edit action (for instance RemoveRouteAction, UnpinRouteAction). */
    suspend fun dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) = dataStore.dispatch(action)
}
