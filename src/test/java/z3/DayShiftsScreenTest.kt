package z3

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import app.coroutines.CityDatastore
import app.timetable.model.LocalizedName
import app.ui.AppScreenRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The day shifts screen with Brest downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class DayShiftsScreenTest {
    @get:Rule val screen = AppScreenRule()

    @Test
    fun listsTheCitysShiftedDatesWithTheDayTheyRunAs() {
        screen.setContent { c_2.DayShiftsScreen() }
        screen.waitFor("06.01.2025")
        val compose = screen.compose
        compose.onNodeWithText("Monday, 06.01.2025").assertExists()
        compose.onNodeWithText("Saturday, 11.01.2025").assertExists()
        compose.onNodeWithText("Saturday, 12.07.2025").assertExists()
        assertEquals(listOf("Runs as Sunday", "Runs as Monday", "Runs as Friday"), listOf(0, 1, 6).map { compose.onAllNodes(hasText("Runs as", substring = true))[it].fetchSemanticsNode().config[SemanticsProperties.Text].single().text })
    }

    @Test
    fun aCityWhoseShiftsCannotBeReadShowsNone() {
        // A city whose day shifts were never downloaded: reading them fails.
        runBlocking { CityDatastore().saveSetupAction(LocalizedName("minsk", "Минск")) }
        screen.setContent { c_2.DayShiftsScreen() }
        screen.waitFor("No shifted days")
    }
}
