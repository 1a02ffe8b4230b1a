/*
 * Drives the city chooser composable on an install with no city, and checks the active city that
 * the repository in AppConfig then holds. Served content comes from SampleData into a temporary
 * folder. Each test that serves stops serving in a finally block, so the normal city list is back
 * for any later step. The onwards counter records the screen's continue callback.
 */
package app.cities

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.schedule.SampleData
import app.settings3.AppConfig
import app.timetable.CityRepository
import app.ui.AppScreenRule
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Choose city (choose_city) on a fresh install, with the cities of the storage stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChooseCityScreenTest {
    /**
     * city = null starts the app with no active city, so the chooser has something to choose.
     */
    @get:Rule val screen = AppScreenRule(city = null)
    @get:Rule val folder = TemporaryFolder()
    /**
     * Incremented by the screen's continue callback; the tests wait until it reaches 1.
     */
    private var onwards = 0

    private fun show() = screen.setContent { cityScreen({ onwards++ }, currentComposer, 0) }

    /**
     * Reads the choice back through the CityRepository held in AppConfig, since the screen only
     * reports that it moved on.
     */
    private fun chosen() = runBlocking { (AppConfig.config.value.value as CityRepository).readActiveCityId() }

    @Test
    fun listsBothCitiesByTheirNamesAndAPickIsChosen() {
        show()
        screen.waitFor("Baranavichy")
        screen.compose.onNodeWithText("Brest").performClick()
        screen.settle { onwards == 1 }
        assertEquals("brest", chosen())
    }

    @Test
    fun theOnlyCityIsChosenAtOnce() {
        // v6/cities with Brest alone: flags, version, count, then each city's id and name.
        val cities = ByteArrayOutputStream()
        // DataOutputStream writes big-endian numbers, and writeUTF writes a two-byte length and
        // then the string's modified UTF-8, in the order of the comment above.
        DataOutputStream(cities).apply { writeByte(1); writeLong(1735689600000); writeByte(1); writeUTF("brest"); writeUTF("Брест") }
        SampleData.serve(folder.root, "cities", cities.toByteArray(), 1735689600000)
        try {
            show()
            // A single city is chosen without any tap, so the test only waits for the callback.
            screen.settle { onwards == 1 }
        } finally {
            SampleData.stopServing()
        }
        assertEquals("brest", chosen())
        // The automatic choice is expected to be logged to analytics exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { "b_choose_city_auto" in it.msg })
    }

    @Test
    fun aFailedLoadShowsItsRetryWhichListsTheCities() {
        // Serving null content makes the cities load fail, so the error text appears.
        SampleData.serve(folder.root, "cities", null)
        try {
            show()
            screen.waitFor("The cities could not be loaded.")
        } finally {
            SampleData.stopServing()
        }
        // Serving has already stopped here, so the retry loads the normal list and shows
        // Baranavichy.
        screen.compose.onNodeWithText("Try again").performClick()
        screen.waitFor("Baranavichy")
    }
}
