/*
 * Drives the Routes tab from MainActivity with the default time zone moved so that it is 10:00
 * now. Each test opens the tab from home, picks stops from the suggestions and starts a search,
 * then checks the cards, the legs, the centred empty message, or that the search is refused.
 * TenInTheMorning is the outer rule, so the zone is set before the activity starts and restored
 * after it finishes.
 */
package app.compose.content

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import app.ui.AppScreenRule
import com.cyribex.p.barbuses.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.time.Time
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.RoutesRepository
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * The Routes tab (the route search) with Brest downloaded and the clock at 10:00 (the time zone
 * moved so that it is 10:00 now), from MainActivity: its Find opens the nav graph's optimal routes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RoutesTabTest {
    private val screen = AppScreenRule(activity = MainActivity::class.java)
    @get:Rule val rules: RuleChain = RuleChain.outerRule(TenInTheMorning()).around(screen)

    /** Opens the Routes tab from home, as a person does. */
    private fun showTab() {
        // Waiting for the home content first makes sure the activity has loaded Brest before the
        // tab is clicked.
        screen.waitFor("Вокзал — Восток")
        screen.compose.onNodeWithText("Routes").performClick()
        screen.waitFor("Find route")
    }

    /** Types [name] into the field labelled [label] and picks the stop from the suggestions. */
    private fun pick(label: String, name: String) {
        screen.compose.onNodeWithText(label).performTextInput(name)
        // The node must have the text and a click action but no set-text action, which picks the
        // suggestion and not the field just typed into.
        screen.compose.onNode(hasText(name) and hasClickAction() and !hasSetTextAction()).performClick()
    }

    @Test
    fun aSearchBetweenStopsOfOneRouteListsTheDirectRoute() {
        showTab()
        pick("From", "Вокзал")
        pick("To", "Восток")
        // With the time at 10:00, the date label reads as today.
        screen.compose.onNodeWithText("Today", substring = true).assertExists()
        screen.compose.onNodeWithText("Find route").performClick()
        // Result cards show times as "from - to", so " - " appearing means results have arrived.
        screen.waitFor(" - ")
        assertEquals("Вокзал" to "Восток", RoutesRepository.instance.query.value!!.let { it.stopNameFrom to it.stopNameTo })
        // Bus 1 takes a quarter of an hour from Вокзал to Восток, with no change.
        val cards = screen.compose.onAllNodesWithText(" - ", substring = true).fetchSemanticsNodes()
            .map { node -> node.config[SemanticsProperties.Text].first().text.split(" - ").map { Time(it.substringBefore(':').toInt(), it.substringAfter(':').toInt()).totalMinutes } }
        // Each card's text is split on " - " and each time is turned into minutes; for example
        // "10:20 - 10:35" gives 620 and 635, which differ by 15.
        assertTrue(cards.any { (departure, arrival) -> arrival - departure == 15 })
        screen.compose.onAllNodesWithText("1")[0].assertExists()
    }

    @Test
    fun aSearchBetweenStopsOfTwoRoutesListsARouteWithATransferAndItsLegs() {
        showTab()
        pick("From", "Ковалёво")
        pick("To", "Восток")
        screen.compose.onNodeWithText("Find route").performClick()
        screen.waitFor(" min")
        screen.compose.onAllNodesWithText("12")[0].assertExists()
        // Opening the first card shows its legs, including the walk between the two routes.
        screen.compose.onAllNodesWithText(" - ", substring = true)[0].performClick()
        screen.waitFor("Walk")
        for (text in listOf("Ковалёво", "Bus 12 towards Гершоны", "Walk 1 min, 45 m", "Восток")) {
            screen.compose.onAllNodesWithText(text, substring = true)[0].assertExists()
        }
        // Back returns to the list.
        screen.compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor(" - ")
        // After Back, no leg text is left on screen.
        screen.compose.onNodeWithText("Walk", substring = true).assertDoesNotExist()
    }

    @Test
    fun aSearchWithNoRouteSaysSoInTheMiddleOfTheScreen() {
        showTab()
        pick("From", "Ковалёво")
        pick("To", "Гершоны")
        // With these three options clicked, the search between these stops is expected to find
        // nothing.
        for (option in listOf("Bus", "Trolleybus", "Routes with transfers")) screen.compose.onNodeWithText(option).performClick()
        screen.compose.onNodeWithText("Find route").performClick()
        screen.waitFor("There are no routes at this time")
        val message = screen.compose.onNodeWithText("There are no routes at this time").fetchSemanticsNode().boundsInRoot
        val root = screen.compose.onRoot().fetchSemanticsNode().boundsInRoot
        // The message's centre must lie within a quarter of the root's height from the root's
        // centre.
        assertTrue(Math.abs(message.center.y - root.center.y) < root.height / 4)
    }

    @Test
    fun theSameStopTwiceAndNoTransportAreRefused() {
        showTab()
        pick("From", "ЦУМ")
        pick("To", "ЦУМ")
        // Matches nodes that have the Error semantics key set.
        val error = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)
        screen.compose.onNodeWithText("From").assert(error)
        screen.compose.onNodeWithText("To").assert(error)
        // With both fields in error, the click must not lead away: the button is still found
        // below.
        screen.compose.onNodeWithText("Find route").performClick()
        screen.compose.onNodeWithText("To").performTextClearance()
        pick("To", "Восток")
        // Clicking all three transport types leaves none chosen, which brings up the message.
        for (type in listOf("Bus", "Route taxi", "Trolleybus")) screen.compose.onNodeWithText(type).performClick()
        screen.waitFor("Choose at least one transport type")
        screen.compose.onNodeWithText("Find route").performClick()
        screen.compose.waitForIdle()
        // After the click and idling, the form is still shown, so the search was not run.
        screen.compose.onNodeWithText("Find route").assertExists()
    }
}

/** The default time zone moved so that it is 10:00 now, for the test only. */
class TenInTheMorning : TestWatcher() {
    /**
     * Captured when the rule is built, so that finished can restore it.
     */
    private val zone = TimeZone.getDefault()

    override fun starting(description: Description) {
        val day = 86_400_000L
        // Finds the offset that moves the time of day to 10:00. For example, at 15:00 UTC:
        // 36_000_000 - 54_000_000 = -18_000_000, and % keeps the sign, so the offset is UTC-5.
        var offset = (10 * 3_600_000L - System.currentTimeMillis() % day) % day
        // Brings the offset into (-12 h, 12 h]; at 23:00 UTC the raw -13 h becomes +11 h. At most
        // 43_200_000 ms, it fits in an Int.
        if (offset > day / 2) offset -= day
        if (offset <= -day / 2) offset += day
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "TenInTheMorning"))
    }

    override fun finished(description: Description) = TimeZone.setDefault(zone)
}
