/*
 * Shows c_2.DayShiftsScreen through AppScreenRule with Brest downloaded. The first test checks the
 * list of shifted dates and the day each one runs as. The second checks the empty state for a city
 * whose shifts were never downloaded. Expected dates are built with OrdinalDate.format, so they
 * are compared as formatted text rather than fixed strings.
 */
package z3

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import app.coroutines.CityDatastore
import app.time.OrdinalDate
import java.util.Calendar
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
        screen.waitFor("Runs as")
        val compose = screen.compose
        // Takes a 1-based month and converts it to Calendar's 0-based month, after clear() resets
        // the other fields.
        fun date(month: Int, day: Int) = OrdinalDate.fromCalendar(Calendar.getInstance().apply { clear(); set(2025, month - 1, day) }).format()
        compose.onNodeWithText("Monday, " + date(1, 6)).assertExists()
        compose.onNodeWithText("Saturday, " + date(1, 11)).assertExists()
        compose.onNodeWithText("Saturday, " + date(7, 12)).assertExists()
        // Reads the first, second and seventh "Runs as" nodes in screen order and compares the
        // full text of each.
        assertEquals(listOf("Runs as Sunday", "Runs as Monday", "Runs as Friday"), listOf(0, 1, 6).map { compose.onAllNodes(hasText("Runs as", substring = true))[it].fetchSemanticsNode().config[SemanticsProperties.Text].single().text })
    }

    @Test
    fun aCityWhoseShiftsCannotBeReadShowsNone() {
        // A city whose day shifts were never downloaded: reading them fails.
        runBlocking { CityDatastore().saveSetupAction(LocalizedName("minsk", "Минск")) }
        // The city's setup is saved before the content is set, so the screen starts after that
        // change.
        screen.setContent { c_2.DayShiftsScreen() }
        screen.waitFor("No shifted days")
    }
}
