/*
 * Removes every scheduled city that no longer appears in the fetched city list. It first clears
 * the provider cache of each of that city's stop entries. It then drops the city's slot, pin,
 * route, schedule-cache and route-map data.
 */
package app.timetable

import app.providers.ProviderFactoryHolder
import typeface.ScheduleCacheHolder
import app.coroutines.ConfigHolder16
import app.pins.UpdateRouteMapsAction
import app.pins.SlotRemover
import app.pins.UnpinRouteAction
import app.pins.RemoveRouteAction
import app.pins.WeatherDataStorage
import app.providers.ProviderFactory
import app.providers.ProviderRegistry
import kotlinx.coroutines.flow.first
import app.timetable.model.CityId

internal suspend fun syncCities(repository: CityRepository) {
    val localizedNames = CityRepository.cityListService().loadCities()
    // This presized set of primary ids decides which stored cities survive.
    val localCityNames = localizedNames
        .mapTo(HashSet(localizedNames.size)) { CityId(it.primary) }
    // Takes one snapshot of the scheduled cities and keeps those missing from the list; for
    // example, list {A, B} and stored {A, C} leaves only C.
    val citiesInDb = repository.remoteSource.scheduledCitiesFlow.first().filter { it.key !in localCityNames }
    val removedCities = ArrayList<CityId>(citiesInDb.size).also { removedCities ->
        citiesInDb.keys.mapTo(removedCities) { it }
        citiesInDb.forEach { (cityId, entries) ->
            entries.forEach { entry ->
                // Clear the provider cache of every stop entry of the removed city.
                val cache = (ProviderFactoryHolder.HOLDER.value.value as ProviderFactory)
                    .createTransitCache(cityId.value, entry.slot)
                // Provider caches are cleared before the city's stops are removed below, while
                // the entries are still readable.
                cache.clear()
            }
        }
    }
    // A city with no stop entries still gets every removal below, since its key was collected
    // above.
    removedCities.forEach { cityId ->
        repository.remoteSource.dispatch(SlotRemover(cityId.value, null))
        repository.localSource.dispatch(UnpinRouteAction(cityId.value, null))
        repository.localSource.dispatch(RemoveRouteAction(cityId.value, null))
        (ScheduleCacheHolder.CACHE.value.value as ProviderRegistry).scheduleFor(cityId.value).clear()
        (ConfigHolder16.config.value.value as WeatherDataStorage).dispatch(UpdateRouteMapsAction(cityId.value, null))
    }
}
