package app.timetable

import cache.ScheduleCacheHolder
import app.coroutines.CityDayShiftsMetadata
import db.SetCityDayShiftsMetadata

internal suspend fun updateCache(repository: CityRepository, cityName: String) {
    val service = CityRepository.timetableService()
    // Only this metadata request is retried; the following city load is not.
    val info = service.retryWithBackoff { loadDayShiftsInfo(cityName) }
    val expirationDate = info.expirationDate
    val service2 = CityRepository.timetableService()
    val rawData = service2.loadCity(cityName)

    // Write new data to disk.
    ScheduleCacheHolder.instance.scheduleFor(cityName).runLocked { writeCacheFile(it, rawData) }

    // Record the metadata once the writing is complete.
    val metadata = CityDayShiftsMetadata(updateTimestamp = System.currentTimeMillis(), scheduleVersion = expirationDate)
    // Dispatched only after the write succeeds, so a failed write leaves the old metadata pointing
    // at the old data.
    repository.cityDao.dispatch(SetCityDayShiftsMetadata(cityName, metadata))
}
