package app.work

import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

/** The timetable update check ("ut") run once at once, as after a change of city. */
object CitiesUpdateWork {
    // UpdateTimetableWorker is not in the build yet (its auto-apply setting, ScheduleSource.hasSchedule,
    // has no store yet), so it is named here as WorkManager itself keeps it: by class name.
    private const val WORKER = "com.cyribex.p.barbuses.repository.cities.internal.UpdateTimetableWorker"

    @JvmStatic
    fun createRequest(): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(Class.forName(WORKER).asSubclass(ListenableWorker::class.java))
            .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
            .build()
}
