/*
 * Checks the load city data screen. AppScreenRule starts with no city, so nothing is downloaded,
 * and Brest is selected before each test. The destination screen is then shown with a callback
 * that counts the moves onward. One test holds Brest's timetable lock to catch the loading state;
 * the other serves a failing download and then presses retry.
 */
package app.translate.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.TestServices
import app.schedule.SampleData
import app.settings3.AppConfig
import app.timetable.CityRepository
import app.timetable.model.TimetableSlot
import app.ui.AppScreenRule
import destinations.destinationScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Load city data (load_city_data) after Brest was chosen on a fresh install. */
@RunWith(RobolectricTestRunner::class)
class LoadCityDataScreenTest {
    @get:Rule val screen = AppScreenRule(city = null)
    @get:Rule val folder = TemporaryFolder()
    /**
     * A getter, because the rule installs this test's fresh services only when it starts.
     */
    private val repository get() = AppConfig.config.value.value as CityRepository
    private var onwards = 0

    @Before
    fun chooseBrest() = runBlocking {
        repository.fetchAvailableCities()
        repository.selectCity("brest")
    }

    private fun show() = screen.setContent { destinationScreen({ onwards++ }, currentComposer, 0) }

    private fun downloaded() = runBlocking { repository.isActiveCityScheduled() }

    @Test
    fun showsTheCityLoadingWhileItDownloadsThenMovesOn() {
        // The download waits for Brest's timetable file, which the test holds.
        runBlocking {
            // While the lock is held, the download cannot finish, so the loading text stays on
            // screen to be found. Leaving the block releases it and lets the download complete.
            TestServices.timetable(TimetableSlot.A).runLocked {
                show()
                screen.waitFor("Loading Brest")
            }
        }
        screen.settle { onwards == 1 }
        assertTrue(downloaded())
    }

    @Test
    fun aFailedDownloadShowsItsErrorAndTheRetryDownloads() {
        // The served timetable is given as null, which is expected to make the download end in its
        // error text.
        SampleData.serve(folder.root, "brest/timetable", null)
        try {
            show()
            screen.waitFor("The timetable of Brest could not be downloaded.")
        } finally {
            // finally stops the serving even if the wait throws, so the retry no longer reaches
            // that server.
            SampleData.stopServing()
        }
        screen.compose.onNodeWithText("Try again").performClick()
        // Exactly one move onward is expected, and only after the retried download.
        screen.settle { onwards == 1 }
        assertTrue(downloaded())
    }
}
