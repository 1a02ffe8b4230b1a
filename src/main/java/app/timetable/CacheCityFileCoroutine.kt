/*
 * Downloads the named city's data into targetFile, retrying with backoff.
 */
package app.timetable

import java.io.File

internal suspend fun cacheCityFile(targetFile: File, cityName: String) {
    val service = CityRepository.cityService()
    service.retryWithBackoff { loadCity(cityName, targetFile) }
}
