/*
 * Exposes five per-city history maps, each keyed by CityId, as flows read from the app DataStore,
 * and applies history edits by handing a suspending edit action to the store's dispatch.
 */
package app.pins

import androidx.datastore.preferences.core.MutablePreferences
import app.data.history.EntryValue
import app.data.history.FindRoutesHistoryEntry
import app.data.history.RouteEvent
import app.data.history.StopHistoryEntry
import app.timetable.model.CityId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The browsing and search history of each city, kept in the app's DataStore.
 */
class WeatherDataStorage {
    /**
     * Each flow below is built once, at construction, from this store, with a different number
     * choosing the stored map it reads.
     */
    private val dataStore = appDataStore()

    /** Viewed routes. */
    val hourlyFlow: Flow<Map<CityId, List<RouteEvent>>> = dataStore.read(8)

    /** Viewed stops of a route. */
    val dailyFlow: Flow<Map<CityId, List<EntryValue>>> = dataStore.read(9)

    /** Viewed stops. */
    val forecastFlow: Flow<Map<CityId, List<StopHistoryEntry>>> = dataStore.read(10)

    /** Route searches between two stops. */
    val alertsFlow: Flow<Map<CityId, List<FindRoutesHistoryEntry>>> = dataStore.read(11)

    /** Search queries, newest first. */
    val searchFlow: Flow<Map<CityId, List<String>>> = dataStore.read(12)

    /** Runs an app.pins edit action (UpdateTypedEntries, UpdateEntries, UpdateOptionEntries, SetRouteItemsAction, UpdateKeyedEntries, UpdateRouteMapsAction). */
    suspend fun dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) = dataStore.dispatch(action)
}
