package app.city

import app.coroutines.CityDatastore as ActiveCityDataSource
import app.coroutines.ConfigHolder20
import app.coroutines.RemoteCitySource as SlotDataSource
import app.coroutines.ConfigHolder18
import app.providers.ProviderFactory
import app.providers.ProviderFactoryHolder
import app.schedule.TransitCache
import app.di.AppModule as ScopeHolder
import app.settings3.AppConfig
import app.time.DateTime
import app.timetable.CityRepository as CitySettingsRepository
import app.timetable.model.TimetableSlot
import app.timetable.model.ArrivalsIndex
import app.timetable.model.CityId
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.RouteVariant
import app.timetable.model.TransportType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import core.Boxed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class CityRepository() {

    private val scope: CoroutineScope = ScopeHolder.scope.value

    private val sharingStarted = FetchDefaults.timeouts

    internal val settings: CitySettingsRepository = AppConfig.config.value.value as CitySettingsRepository

    val database: SlotDataSource = ConfigHolder18.config.value.value as SlotDataSource

    val preferences: ActiveCityDataSource = ConfigHolder20.config.value.value as ActiveCityDataSource

    val cityResolver: ArrivalsRepository = CityResolverHolder.holder.value

    /**
     * flatMapLatest cancels an unfinished load when the active slot changes, so only the newest
     * slot's result reaches the state; catch swallows that slot's failure, which leaves the last
     * value in place until the next slot.
     */
    val routesState = settings.activeSlot
        .flatMapLatest { flow { emit(resolveActiveCity().getRoutesByType()) }
            .onEach { saveCityTimestamp() }
            .catch { } }
        .stateIn(scope, sharingStarted, null)

    val indexState = settings.activeSlot
        .flatMapLatest { flow { emit(resolveActiveCity().getIndex(isUpdateCache = true)) }
            .onEach { saveCityTimestamp() }
            .catch { } }
        .stateIn(scope, sharingStarted, null)

    val timestampState = settings.activeSlot
        .flatMapLatest { flow { emit(resolveActiveCity().getTimestamp()) }
            .onEach { saveCityTimestamp() }
            .catch { } }
        .stateIn(scope, sharingStarted, null)

    /** The active city's routes by transport type, each time the active timetable changes (the transport screen's tabs). */
    @JvmField
    val cityFlow: SharedFlow<Map<TransportType, Map<RouteRef, RouteLabel>>> =
        routesState.filterNotNull().shareIn(scope, sharingStarted, 1)

    /** The active city's id, each time it changes (the My tab's viewed routes and stops are the active city's). */
    @JvmField
    val selectedCity: Flow<CityId?> = preferences.activeCity

    /** The active city's stop index, boxed as a result (core.Boxed), each time it is read (the stops screen). */
    @JvmField
    val slotFlow: Flow<Boxed> = indexState.filterNotNull().map { Boxed(it) }

    /** The active city's routes by transport type, boxed as a result (core.Boxed) (the stops screen). */
    @JvmField
    val infoFlow: Flow<Boxed> = routesState.filterNotNull().map { Boxed(it) }

    /**
     * Emits a pair on every change of either source; it starts at null until both have produced a
     * value.
     */
    val slotState = combine(settings.activeSlot, database.slotRecords) { slot, records -> slot to records }
        .stateIn(scope, sharingStarted, null)

    suspend fun loadCity(date: DateTime, stopId: Short, variant: RouteVariant) =
        cityResolver.fetchArrivals(getActiveCityId(), date, stopId, variant)

    suspend fun loadCityWithFlags(date: DateTime, stopId: Short, variant: RouteVariant, offset: Int, hideSoftBinding: Boolean) =
        cityResolver.fetchNextArrivals(getActiveCityId(), date, stopId, variant, offset, hideSoftBinding)

    // Returns another route key whose stop name matches the one of the given key.
    suspend fun findSlotKey(type: TransportType, stopId: Short): RouteRef? {
        val cache = resolveActiveCity()

        val stops = cache.getStopNames(type, isUpdateCache = true)
        // getValue throws if stopId has no entry in the stop names, so callers should pass only
        // stops that exist for this type.
        val result = stops.getValue(RouteRef(stopId)).label

        // The given key is skipped, so a null result means no other stop shares its name.
        for(stop in stops) {
            if(stop.value.label == result && stop.key != RouteRef(stopId)) {
                return stop.key
            }
        }

        return null
    }

    suspend fun resolveActiveCity(): TransitCache {
        // Reads the current active slot once; the provider is built fresh on every call and is not
        // cached here.
        val (city, slot) = settings.activeSlot.first()
        if (city != null && slot != null) {
            return createProvider(city.value, slot.slot)
        }
        // Both the city and the slot must be set; callers in the state flows rely on catch to
        // absorb this.
        throw IllegalStateException("Active city active slot is not found!")
    }

    suspend fun refreshSlot(transportType: TransportType, stopId: Short)
        = resolveActiveCity().getRoute(transportType, stopId, isUpdateCache = true)

    suspend fun refreshCity(transportType: TransportType)
        = resolveActiveCity().getStopNames(transportType, isUpdateCache = true)

    suspend fun loadStateSnapshot()
        = resolveActiveCity().getTimestamp()

    suspend fun loadSlotInfo(id: String, type: TransportType, stopId: Short): RouteVariant {
        // Builds a provider for any city id, independent of which city is active.
        val city = settings.getActiveSlot(id)
        val cache = createProvider(id, city)

        return cache.getRoute(type, stopId, isUpdateCache = true)
    }

    /** The active city's route of [type] and [routeId] (its stops in [RouteVariant.notes]), as the My tab's loaders ask for it. */
    suspend fun loadSlotInfo(type: TransportType, routeId: Short): RouteVariant = loadSlotInfo(getActiveCityId().value, type, routeId)

    suspend fun loadCityDetails(id: String): Map<TransportType, Map<RouteRef, RouteLabel>> {
        val city = settings.getActiveSlot(id)
        val cache = createProvider(id, city)

        return cache.getRoutesByType()
    }

    suspend fun loadCityStatus(id: String): ArrivalsIndex {
        val city = settings.getActiveSlot(id)
        val cache = createProvider(id, city)

        return cache.getIndex(isUpdateCache = true)
    }

    suspend fun saveCityTimestamp() {
        val (city, slot) = settings.activeSlot.first()
        // The non-null assertions throw if the active slot lacks a city or slot, which surfaces
        // inside the flows' catch.
        database.storeBytesFile(city!!.value, slot!!.dataVersionMillis)
    }

    /**
     * Unlike resolveActiveCity, the id comes from preferences rather than the active slot, so the
     * two can disagree while a switch is in progress.
     */
    suspend fun getActiveCityId(): CityId = checkNotNull(preferences.activeCity.first()) {
        "Active city id is not found!"
    }

    fun createProvider(s: String, slot: TimetableSlot): TransitCache =
        (ProviderFactoryHolder.HOLDER.value.value as ProviderFactory).createTransitCache(s, slot)
}
