/*
 * Fetches a city's day-shifts info with retries and downloads the city data. It writes that data
 * under the city's schedule lock, then stores the fetch time with the info version.
 */
package app.timetable

import typeface.ScheduleCacheHolder
import app.coroutines.CityDayShiftsMetadata
import app.pins.ValuePreferenceWriter
import app.providers.ProviderRegistry

internal suspend fun updateCache(repository: CityRepository, cityName: String) {
    val service = CityRepository.cityService()
    val info = service.retryWithBackoff { loadDayShiftsInfo(cityName) }
    val expirationDate = info.version
    val service2 = CityRepository.cityService()
    // This download is not wrapped in retryWithBackoff, unlike the info fetch.
    val rawData = service2.loadCity(cityName)

    // Write new data to disk.
    (ScheduleCacheHolder.CACHE.value.value as ProviderRegistry).scheduleFor(cityName).runLocked { writeCacheFile(it, rawData) }

    // Record the metadata once the writing is complete.
    val metadata = CityDayShiftsMetadata(System.currentTimeMillis(), expirationDate)
    repository.remoteSource.dispatch(ValuePreferenceWriter(cityName, metadata, null))
}
