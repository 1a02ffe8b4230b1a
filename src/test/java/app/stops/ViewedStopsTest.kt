/*
 * Runs MainActivity, switches to the Stops tab, and opens the first platform board of two groups
 * in turn, going back each time. It then checks that the My tab's Viewed stops section lists the
 * stop opened later above the one opened earlier. Order is compared by the top edge of each name's
 * first node in root coordinates.
 */
package app.stops

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.AppScreenRule
import com.cyribex.p.barbuses.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stops opened from the Stops tab's groups, from MainActivity with Brest downloaded, as the My tab lists them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ViewedStopsTest {
    @get:Rule val screen = AppScreenRule(activity = MainActivity::class.java)

    /** Opens [name]'s group on the Stops tab, its first platform's board, and goes back. */
    private fun open(name: String) {
        screen.compose.onNodeWithText(name).performClick()
        screen.waitFor("towards")
        screen.compose.onAllNodesWithText("towards", substring = true)[0].performClick()
        // The board has replaced the list once All stops is no longer shown.
        screen.settle { screen.compose.onAllNodesWithText("All stops").fetchSemanticsNodes().isEmpty() }
        // Back goes through the activity's OnBackPressedDispatcher, so the app's own back handling
        // runs.
        screen.compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("All stops")
    }

    @Test
    fun aStopOpenedFromItsGroupIsViewedNewestFirst() {
        // Waits for Вокзал — Восток on the first screen, so the data has loaded before the tab
        // switch.
        screen.waitFor("Вокзал — Восток")
        screen.compose.onNode(hasText("Stops") and hasClickAction()).performClick()
        screen.waitFor("All stops")
        open("ЦУМ")
        open("Вокзал")
        screen.compose.onNode(hasText("My") and hasClickAction()).performClick()
        screen.waitFor("Viewed stops")
        screen.waitFor("ЦУМ")
        // A smaller top means nearer the top of the screen, so Вокзал, opened last, must come
        // first.
        val (vokzal, tsum) = listOf("Вокзал", "ЦУМ").map { screen.compose.onAllNodesWithText(it)[0].fetchSemanticsNode().boundsInRoot.top }
        assertTrue("$vokzal $tsum", vokzal < tsum)
    }
}
