/*
 * Checks that StartupInitializer moves a legacy app's settings on its first run and records that
 * it did so. A later run must then leave a city chosen afterwards in place. The test clears the
 * app DataStore, writes the legacy preference, runs one initializer, and reads the active city and
 * the ScheduleSourceImpl state. It then saves another city and writes the legacy data again before
 * a second initializer runs.
 */
package app.startup

import androidx.datastore.preferences.core.edit
import app.coroutines.CityDatastore
import app.pins.ScheduleSourceImpl
import app.pins.appDataStore
import app.schedule.SampleData
import app.timetable.model.CityId
import app.timetable.model.LocalizedName
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up setup: the legacy settings move once, then the setup is marked done. */
@RunWith(RobolectricTestRunner::class)
class StartupInitializerTest {
    /** A legacy app of a version whose settings move (its city is Baranavičy). */
    private fun legacyApp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.example.p.barbuses.APP_PREFS_V1", 0)
            .edit().putInt("a", 2145).commit()
    }

    private fun activeCity() = runBlocking { CityDatastore().activeCity.first() }

    @Test
    fun theMigrationRunsOnlyOnce() = runBlocking {
        SampleData.useTestApp()
        appDataStore().edit { it.clear() }
        // A cleared store has no state yet. After the first initialize it reads 1, and that is the
        // mark the second run finds.
        assertNull(ScheduleSourceImpl().state.first())
        legacyApp()
        StartupInitializer().initialize()
        assertEquals(CityId("baranavicy"), activeCity())
        assertEquals(1, ScheduleSourceImpl().state.first())

        // The next start (a new initializer) finds the mark and moves nothing.
        CityDatastore().saveSetupAction(LocalizedName("brest", "Брест"))
        legacyApp()
        StartupInitializer().initialize()
        assertEquals(CityId("brest"), activeCity())
    }
}
