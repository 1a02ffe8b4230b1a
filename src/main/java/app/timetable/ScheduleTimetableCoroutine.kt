/*
 * Schedules the periodic timetable update under a unique name when an active city exists.
 */
package app.timetable

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import app.work.CitiesUpdateWork as RadiusModel

internal suspend fun scheduleTimetable(repository: CityRepository) {
    val city = repository.readActiveCityId() ?: return
    val manager = WorkManager.getInstance(repository.context)
    val request = RadiusModel.timetableWorkRequest()
    // KEEP leaves an existing ut schedule and its period untouched.
    manager.enqueueUniquePeriodicWork("ut", ExistingPeriodicWorkPolicy.KEEP, request)
}
