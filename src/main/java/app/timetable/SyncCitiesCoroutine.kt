package app.timetable

import cache.ProviderFactoryHolder
import cache.ScheduleCacheHolder
import data.ConfigHolder
import db.RemoveCityRouteTotalMap
import db.RemoveCityStops
import db.RemoveRoute
import db.RemoveRouteAllDirections
import kotlinx.coroutines.flow.first
import app.timetable.model.CityId

internal suspend fun syncCities(repository: CityRepository) {
    val localizedNames = CityRepository.citiesRepository().localizedNames()
    val localCityNames = localizedNames
        .mapTo(HashSet(localizedNames.size)) { (name, _) -> CityId(name) }
    // Keeps only cities stored in the database that are absent from the current localized list;
    // these are the removed ones.
    val citiesInDb = repository.cityDao.cityStops.first().filter { it.key !in localCityNames }
    val removedCities = ArrayList<CityId>(citiesInDb.size).also { removedCities ->
        citiesInDb.keys.mapTo(removedCities) { it }
        citiesInDb.forEach { (cityId, entries) ->
            entries.forEach { entry ->
                // Refresh the provider cache of every stop entry of the removed city.
                val cache = ProviderFactoryHolder.instance
                    .cacheFor(cityId.value, entry.settings)
                // Provider caches are reloaded before the city's stops are removed below, while
                // the entries are still readable.
                cache.reload()
            }
        }
    }
    removedCities.forEach { cityId ->
        repository.cityDao.dispatch(RemoveCityStops(cityId.value))
        repository.dataSource.dispatch(RemoveRoute(cityId.value))
        repository.dataSource.dispatch(RemoveRouteAllDirections(cityId.value))
        ScheduleCacheHolder.instance.scheduleFor(cityId.value).clear()
        ConfigHolder.config.dispatch(RemoveCityRouteTotalMap(cityId.value))
    }
}
