package app.city2

import app.coroutines.CityDatastore
import app.coroutines.ConfigHolder21
import app.coroutines.PinnedRoute
import app.di.AppModule as ScopeHolder
import app.timetable.model.CityId
import app.timetable.model.TransportType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.onStart
import app.timetable.model.RouteRef

class CityRepository {

    private val database: CityDatastore

    val activeCityFlow: SharedFlow<*>

    val cityListFlow: SharedFlow<*>

    init {
        // Both flows share one scope and stop upstream collection when the last subscriber leaves,
        // so the datastore is only read while something observes them.
        val scope = ScopeHolder.scope.value
        database = ConfigHolder21.config.value.value as CityDatastore

        // Emits nothing while no city is active or the active id is missing from the map;
        // mapNotNull drops those nulls instead of passing them downstream.
        activeCityFlow = combine(database.pinnedRoutes, database.activeCity) { cities, cityId ->
            cityId?.let { cities[it] }
        }
            .mapNotNull { it }
            .shareIn(scope, SharingStarted.WhileSubscribed())
        // Unlike activeCityFlow, this one lets null through when there is no active city or no
        // entry for it. While it is collected, it replays its last value, so a collector that comes later gets the
        // pins too.
        cityListFlow = combine(database.pinnedStops, database.activeCity) { cityList, cityId ->
            cityId?.let { cityList[it] }
        }
            .shareIn(scope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), 1)
    }

    /** The pinned stops of the active city, empty while it has none (the stops screen). */
    @JvmField
    val pinnedStopsFlow: Flow<Set<*>> = cityListFlow.map { it as Set<*>? ?: emptySet<Any>() }

    /** The pinned stops of the active city (their ids), as the stop board follows them. */
    @JvmField
    val pinnedIdsFlow: Flow<Set<*>> = pinnedStopsFlow

    /** The pinned routes of the active city by transport type, as the stop board marks them. */
    @JvmField
    val stopsFlow: Flow<Map<TransportType, Set<RouteRef>>> = activeCityFlow.onStart { emit(emptySet<PinnedRoute>()) }.map { pinned ->
        (pinned as Set<*>).filterIsInstance<PinnedRoute>().groupBy({ it.transportType }, { RouteRef(it.routeId) }).mapValues { it.value.toSet() }
    }

    /** The pinned routes of the active city, empty while it has none (the search). */
    @JvmField
    val pinnedRoutesFlow: Flow<Set<*>> = combine(database.pinnedRoutes, database.activeCity) { routes, city -> city?.let { routes[it] }.orEmpty() }

    /** Unpins the stop in the active city (saveCityNumber). */
    suspend fun clearCityCode(stopCode: Short) = saveCityNumber(stopCode)

    suspend fun saveCityDetails(type: TransportType, number: Short) {
        getActiveCityName().let {
            database.pinRoute(
                it,
                PinnedRoute(type, number)
            )
        }
    }

    suspend fun saveCityCode(stopCode: Short) {
        getActiveCityName().let {
            database.pinStop(
                it,
                stopCode
            )
        }
    }

    /**
     * Reads only the current value; throws IllegalStateException when no city is active, so every
     * save and unpin call below fails the same way in that case.
     */
    suspend fun getActiveCityName(): CityId =
        database.activeCity.first()
            ?: error("Active city is not found!")

    /**
     * Despite the name, this removes the pinned route for the active city.
     */
    suspend fun saveCityMeta(type: TransportType, number: Short) {
        getActiveCityName().let {
            database.unpinRoute(
                it,
                PinnedRoute(type, number)
            )
        }
    }

    /**
     * Despite the name, this unpins the stop code for the active city.
     */
    suspend fun saveCityNumber(stopCode: Short) {
        getActiveCityName().let {
            database.unpinStop(
                it,
                stopCode
            )
        }
    }
}
