/*
 * Checks App's start. onCreate, which Robolectric runs for the application before each test, must
 * fill the shared holders with the application context, the analytics instance and the state
 * objects. A later start with a chosen city must enqueue the unique WorkManager jobs. The second
 * test starts TestServices, swaps in a StartupInitializer, selects Brest through the repository
 * and then calls onCreate again. App enqueues its work from launched jobs, so work() polls for it
 * instead of reading it once. The scope from TestServices is cancelled at the end.
 */
package com.cyribex.p.barbuses

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics.AnalyticsHolder
import app.config.AppState
import app.di.TestServices
import app.pins.ScheduleSourceImpl
import app.settings.CitySettingsHolder
import app.settings3.AppConfig
import app.startup.StartupInitializer
import app.state.AppStateHolder
import app.storage.cities.StorageModule
import app.timetable.CityRepository
import app.timetable.scheduleTimetable
import app.widgets.ReAuthHolder
import com.cyribex.p.barbuses.repository.cities.internal.UpdateDayShiftsWorker
import com.cyribex.p.barbuses.repository.cities.internal.UpdateTimetableWorker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timetable.TimetableModule

/** App.onCreate, which Robolectric runs before every test. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun theAppWiresItsServices() {
        assertSame(app, CitySettingsHolder.instance.appContext.value)
        assertSame(FirebaseAnalytics.getInstance(app), AnalyticsHolder.analytics)
        assertTrue(AppStateHolder.provider.value.value is AppState)
        assertTrue(StorageModule.reAuthHolder.value.value is ReAuthHolder)
        // getInstance throws when no default FirebaseApp was initialised, so the call itself is
        // the assertion.
        FirebaseApp.getInstance()
    }

    @Test
    fun theAppStartsTheSetupAndTheChecksOfTheChosenCity() = runBlocking {
        val scope = TestServices.start()
        // Wrapped in lazy, so the initializer is built only when the manager's value is first
        // read.
        TimetableModule.manager.value = lazy { StartupInitializer() }
        val repository = AppConfig.config.value.value as CityRepository
        repository.fetchAvailableCities()
        repository.selectCity("brest")

        // The next start of the app.
        app.onCreate()
        assertEquals(1, ScheduleSourceImpl().state.first())
        val uds = work("uds")
        assertEquals(setOf(UpdateDayShiftsWorker::class.java.name), uds.tags)
        // The screen's start (MainActivity.onStart) schedules the periodic timetable check.
        scheduleTimetable(repository)
        val ut = work("ut")
        assertEquals(setOf(UpdateTimetableWorker::class.java.name), ut.tags)
        assertEquals(WorkInfo.State.ENQUEUED, ut.state)
        // WorkManager sets periodicityInfo only for periodic work, so this shows the check was
        // scheduled as periodic rather than one-time.
        assertTrue(ut.periodicityInfo != null)
        scope.cancel()
    }

    /** The unique work [name], once App's launched jobs have enqueued it. */
    private fun work(name: String): WorkInfo {
        // Polls up to 100 times with 20 ms between tries, about two seconds in all. It returns the
        // first time exactly one WorkInfo exists under the name. singleOrNull also gives null when
        // there is more than one record, so polling goes on in that case.
        repeat(100) {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when every poll has failed, and it fails the test with the work's name.
        error("No work $name")
    }
}
