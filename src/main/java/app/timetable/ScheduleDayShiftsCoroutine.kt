/*
 * Queues a one-time day-shifts update through WorkManager, with no network constraint, but only
 * when an active city is stored; the class wraps the same call so it can be launched as a
 * coroutine.
 */
package app.timetable

import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.cyribex.p.barbuses.repository.cities.internal.UpdateDayShiftsWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun scheduleDayShifts(repository: CityRepository) {
    // With no active city there is nothing to update, so no work is queued.
    val city = repository.readActiveCityId() ?: return
    val manager = WorkManager.getInstance(repository.context)
    val request = OneTimeWorkRequestBuilder<UpdateDayShiftsWorker>().apply {
        setConstraints(Constraints(requiredNetworkType = NetworkType.NOT_REQUIRED))

        // Expedite the request on Android 12 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // If the expedited quota is used up, the request runs as ordinary work instead of
            // failing.
            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
    }.build()
    // KEEP drops this request while work named uds is still pending or running.
    manager.enqueueUniqueWork("uds", ExistingWorkPolicy.KEEP, request)
}

/** What App.onCreate launches at start: scheduleDayShifts. */
internal class ScheduleDayShiftsCoroutine(
    private val repository: CityRepository,
    // App passes null: the coroutine gets its completion when it starts.
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scheduleDayShifts(repository)
}
