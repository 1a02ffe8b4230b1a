/*
 * Downloads a city into targetFile using the worker's timetable service, retrying with backoff.
 */
package app.timetable

import com.cyribex.p.barbuses.repository.cities.internal.UpdateTimetableWorker
import java.io.File

internal suspend fun updateTimetable(worker: UpdateTimetableWorker, cityName: String, targetFile: File) {
    worker.timetableService.retryWithBackoff { loadCity(cityName, targetFile) }
}
