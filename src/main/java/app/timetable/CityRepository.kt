/*
 * Combines the locally stored active city with the remote source's per-city slot map and day
 * shifts into flows that start eagerly in the shared app scope, and offers suspend operations to
 * pick a city, switch its active slot and fill caches. selectCity saves the choice and, unless no
 * city was chosen before, replaces the "ut" and "uds" unique work and then launches loadDayShifts.
 * loadDayShifts cancels that same work, downloads a minimal schedule into slot A and marks that
 * slot active. Most reads take one snapshot of the remote map with first(), so they see its state
 * at call time only, and several methods throw when no active city or slot exists.
 */
package app.timetable

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.coroutines.DefaultEntryFinder
import app.coroutines.CityDatastore as LocalCitySource
import app.coroutines.ConfigHolder20
import app.coroutines.RemoteCitySource
import app.coroutines.ConfigHolder18
import app.coroutines.TimetableUpdateCheckMetadata
import app.di.AppModule
import typeface.CitiesRepositoryHolder
import app.providers.ProviderFactoryHolder
import app.state.AppStateHolder
import app.storage.cities.TimetableServiceModule
import app.timetable.model.TimetableSlot
import app.timetable.model.CityId
import app.timetable.model.LocalizedName
import app.timetable.model.StopEntry
import app.logging.CrashLogger
import app.providers.ProviderFactory
import app.schedule.CitiesRepository
import app.settings.CitySettingsHolder
import app.work.CitiesUpdateWork
import com.cyribex.p.barbuses.repository.cities.internal.UpdateDayShiftsWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CityRepository {
    val context: Context = CitySettingsHolder.instance.appContext.value
    @JvmField
    val scope: CoroutineScope = AppModule.scope.value
    /**
     * These are resolved once, when the repository is built; the casts throw ClassCastException if
     * a holder carries another type.
     */
    val localSource: LocalCitySource = ConfigHolder20.config.value.value as LocalCitySource
    val remoteSource: RemoteCitySource = ConfigHolder18.config.value.value as RemoteCitySource

    /**
     * This flow is not shared, so each collector runs its own combine. It emits the active id only
     * while the remote map has an entry for it: an active id whose key is missing from the map
     * yields null.
     */
    val selectedCityFlow = localSource.activeCity
        .combine(remoteSource.scheduledCitiesFlow) { selectedCityId, scheduledCities ->
            val cityId = selectedCityId ?: return@combine null
            cityId.takeIf { scheduledCities.containsKey(it) }
        }
    /**
     * shareIn keeps no replay here, so a subscriber that arrives late sees only later emissions.
     * The value is null when no city is active or the map has no entry for it.
     */
    val dayShiftsFlow = combine(
        localSource.activeCity,
        remoteSource.dayShiftsFlow,
    ) { selectedCityId, dayShifts ->
        val cityId = selectedCityId ?: return@combine null
        dayShifts[cityId]
    }.shareIn(scope, SharingStarted.Companion.Eagerly)
    /**
     * The value is true when findDefault finds an entry for the active city and false when no city
     * is active; it reads true until the first combined value arrives.
     */
    val cityShiftsFlow = combine(
        localSource.activeCity,
        remoteSource.scheduledCitiesFlow,
    ) { selectedCityId, scheduledCities ->
        val cityId = selectedCityId ?: return@combine false
        DefaultEntryFinder.findDefault(cityId.value, scheduledCities) != null
    }.stateIn(
        scope = scope,
        started = SharingStarted.Companion.Eagerly,
        initialValue = true,
    )
    /**
     * Pairs the raw city id with its slot list; with no city or no entry, the list is empty.
     */
    val citySlotsFlow = combine(
        localSource.activeCity,
        remoteSource.scheduledCitiesFlow,
    ) { selectedCityId, scheduledCities ->
        selectedCityId?.value to selectedCityId?.let { scheduledCities[it] }.orEmpty()
    }.stateIn(
        scope = scope,
        started = SharingStarted.Companion.Eagerly,
        initialValue = null to emptyList(),
    )

    /** The selected city with its active slot, which is null while the city has none. */
    val activeSlot = combine(localSource.activeCity, remoteSource.scheduledCitiesFlow) { cityId, scheduledCities ->
        cityId to DefaultEntryFinder.findDefault(cityId?.value, scheduledCities)
    }

    suspend fun readActiveCityId(): String? {
        return localSource.activeCity.first()?.value
    }

    /**
     * The cache is read first. An empty cache triggers refreshCityCache and a second read, which
     * can still be empty if the refresh returned early because the totals matched.
     */
    suspend fun fetchAvailableCities(): Set<LocalizedName> {
        val cachedCities = cityListService().loadCities()
        if (cachedCities.isNotEmpty()) {
            return cachedCities
        }

        refreshCityCache()
        return cityListService().loadCities()
    }

    /** Schedules the periodic timetable update check ("ut") of the chosen city, in the repository's scope. */
    fun scheduleTimetable() {
        // The launch returns at once, and the caller does not wait for scheduling to finish.
        scope.launch { scheduleTimetable(this@CityRepository) }
    }

    suspend fun isActiveCityScheduled(): Boolean {
        // With no active city, this returns false.
        val cityId = readActiveCityId() ?: return false
        return DefaultEntryFinder.findDefault(cityId, remoteSource.scheduledCitiesFlow.first()) != null
    }

    suspend fun loadDayShifts(cityId: String) {
        val scheduledCities = remoteSource.scheduledCitiesFlow.first()
        // nothing to do when the city already has an active slot
        if (DefaultEntryFinder.findDefault(cityId, scheduledCities) != null) {
            return
        }

        // Cancels the unique work that selectCity enqueues under these names before the data is
        // downloaded here directly.
        WorkManager.getInstance(context).cancelUniqueWork("ut")
        WorkManager.getInstance(context).cancelUniqueWork("uds")
        // updateCache runs concurrently with the download below and is awaited only at the end.
        val route = scope.async { updateCache(this@CityRepository, cityId) }
        // The minimal schedule's dataVersionMillis is reused for the bytes-file record and for the
        // new slot entry.
        cityService().fetchCityMinimalSchedule(cityId).also {
            val slot = TimetableSlot.A
            (ProviderFactoryHolder.HOLDER.value.value as ProviderFactory).createTransitCache(cityId, slot).runLocked {
                // The full city data is written into slot A's cache while its lock is held.
                writeCacheFile(it, cityService().fetchCityData(cityId))
            }
            remoteSource.storeBytesFile(
                cityId = cityId,
                dataVersionMillis = it.dataVersionMillis,
            )
            remoteSource.appendSlot(
                cityId = cityId,
                slot = StopEntry(
                    slot,
                    true,
                    it.dataVersionMillis,
                ),
            )
            remoteSource.updateCheckTimeAppended(
                cityId = cityId,
                updateCheckMetadata = TimetableUpdateCheckMetadata(System.currentTimeMillis(), 1),
            )
        }

        // Only failures of updateCache are caught and logged; a failure in the download steps
        // above propagates to the caller.
        try {
            route.await()
        } catch (ex: Exception) {
            CrashLogger.logError("Failed to load days shifts for city=$cityId.", ex)
        }
    }

    suspend fun activateSlot(slot: TimetableSlot) {
        // Throws if no city is active, if the city has no entries, or if none of its entries has
        // this slot.
        val cityId = getActiveCityId()
        val scheduledCities = remoteSource.scheduledCitiesFlow.first()
        val cityStops = scheduledCities[CityId(cityId)]
        val editedSlot = cityStops?.firstOrNull { it.slot == slot }
            ?: error("Slot is not found!")
        if (editedSlot.isActive) {
            return
        }

        // Keeps the slot's dataVersionMillis and only flips it to active.
        val activeSlot = StopEntry(editedSlot.slot, true, editedSlot.dataVersionMillis)
        remoteSource.appendSlot(
            cityId = cityId,
            slot = activeSlot,
        )
        // saveRoute runs without being awaited, so the two update actions below fire before it
        // finishes.
        scope.launch {
            saveRoute(
                localRouteId = cityId,
                entry = activeSlot,
            )
        }

        AppStateHolder.appState.value.apply {
            routeStopUpdateAction.invoke()
            stopTimetableBoardUpdateAction.invoke()
        }
    }

    suspend fun getActiveCity(): LocalizedName {
        return localSource.activeCityFlow.first() ?: error("No active city was found!")
    }

    suspend fun getActiveCityId(): String {
        val cityId = readActiveCityId() ?: error("Active city id was not found!")
        return cityId
    }

    suspend fun getActiveSlot(cityId: String): TimetableSlot {
        val cityScheduling = DefaultEntryFinder.findDefault(cityId, remoteSource.scheduledCitiesFlow.first())
        val activeSlot = cityScheduling?.slot
        // Throws IllegalStateException when findDefault returns null or the entry it returns has
        // no slot.
        return checkNotNull(activeSlot) { "Can't find active slot for city=$cityId" }
    }

    suspend fun selectCity(cityId: String) {
        val allScheduledCities = cityListService().loadCities()
        // first throws NoSuchElementException when no cached city has this primary value.
        val selectedCity = allScheduledCities.first { it.primary == cityId }

        // This is read before the save, so it holds the previous choice; on the very first
        // selection the method stops right after saving.
        val oldSelectedCity = localSource.activeCity.first()
        localSource.saveSetupAction(selectedCity)
        if (oldSelectedCity == null) return

        WorkManager.getInstance(context).enqueueUniqueWork(
            "ut",
            ExistingWorkPolicy.REPLACE,
            CitiesUpdateWork.createRequest(),
        )
        val dayShiftsRequest = OneTimeWorkRequestBuilder<UpdateDayShiftsWorker>()
            .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
            .apply {
                // setExpedited is used only on API 31 and above.
                if (Build.VERSION.SDK_INT >= 31) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            "uds",
            ExistingWorkPolicy.REPLACE,
            dayShiftsRequest,
        )
        scope.launch {
            // The id is read after the save, so it is the new city; loadDayShifts returns early if
            // that city already has an active slot.
            loadDayShifts(getActiveCityId())
        }
    }

    /**
     * Downloads the full city list only when the server total differs from the stored one. For
     * example, stored 120 and server 120 returns at once, while server 125 refetches the list and
     * then stores 125.
     */
    suspend fun refreshCityCache() {
        val totalSize = cityService().getTotalSize()
        val oldTotalSize = remoteSource.cityShiftsFlow.first()

        if (totalSize == oldTotalSize) {
            return
        }

        // The "uc" work is cancelled before the full list is downloaded and cached here.
        WorkManager.getInstance(context).cancelUniqueWork("uc")
        val fullCityCache = cityService().fullCityCache()
        cityListService().cacheCities(fullCityCache)
        // The total is saved last, so a failure while caching leaves the old value and the next
        // call retries.
        remoteSource.storeSofiaCitiesCount(totalSize)
    }

    companion object {
        /**
         * Each call reads the holder again instead of caching the service.
         */
        fun cityService() = TimetableServiceModule.service.value

        fun cityListService() = CitiesRepositoryHolder.CACHE.value.value as CitiesRepository
    }
}
