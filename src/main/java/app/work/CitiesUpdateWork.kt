/*
 * Builds the WorkManager requests for UpdateTimetableWorker, one-time and periodic, both gated on
 * a connected network. The requests are only built here; the caller has to enqueue them.
 */
package app.work

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import com.cyribex.p.barbuses.repository.cities.internal.UpdateTimetableWorker
import java.util.concurrent.TimeUnit

/**
 * The requests of the timetable update check ("ut", UpdateTimetableWorker), which needs the network:
 * once at once, as after a change of city, or periodically (scheduleTimetable).
 */
object CitiesUpdateWork {
    /**
     * One Constraints instance is shared by both builders, so both kinds of run have the same
     * network requirement.
     */
    private val constraints = Constraints(requiredNetworkType = NetworkType.CONNECTED)

    /**
     * With no connection, a one-time run waits until the network is connected instead of failing.
     */
    @JvmStatic
    fun createRequest(): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<UpdateTimetableWorker>().setConstraints(constraints).build()

    /**
     * Runs as often as WorkManager allows (every 15 minutes); the worker's own throttle decides
     * whether a run checks for an update.
     */
    @JvmStatic
    fun timetableWorkRequest(): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<UpdateTimetableWorker>(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()
}
