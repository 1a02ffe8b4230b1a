/*
 * Drives the Stops tab's composable StopScreen under Robolectric through AppScreenRule. It covers
 * grouping, opening a platform, pinning by long press, the pin and unpin failures of the view
 * model's commands, and the one-time hint. The third and fourth callbacks given to StopScreen are
 * captured into chosen and messages. The tests therefore assert on what the screen reports, not on
 * where it navigates. Waits go through screen.waitFor and screen.settle, whose lambda is a
 * condition the test waits for.
 */
package app.stops

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.dispatch2.ActionDispatcher
import app.flow.KeyedValues
import app.pins.PinRouteAction
import app.pins.ScheduleSourceImpl
import androidx.compose.ui.test.hasClickAction
import app.timetable.model.SortKey
import app.ui.AppScreenRule
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Stops tab (app/stops) with Brest downloaded, as StopScreen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class StopsTabTest {
    @get:Rule val screen = AppScreenRule()
    /**
     * Sort keys the screen passes to its third callback when a platform row is opened.
     */
    private val chosen = ArrayList<SortKey>()
    /**
     * Messages the screen passes to its fourth callback, such as the pinned and unpinned notices.
     */
    private val messages = ArrayList<KeyedValues>()

    /** Shows the tab, waits for Brest's stops and opens the group of Вокзал (its two platforms). */
    private fun showVokzal() {
        screen.setContent { StopScreen(PaddingValues(), {}, { chosen.add(it) }, { messages.add(it) }) }
        // Гершоны appearing means Brest's stops are listed, so the group can be clicked next.
        screen.waitFor("Гершоны")
        screen.compose.onNodeWithText("Вокзал").performClick()
        // The group is open once a platform row naming its direction is shown.
        screen.waitFor("towards Гершоны")
    }

    @Test
    fun showsTheStopsGroupedByNameAndOpensAStop() {
        showVokzal()
        val compose = screen.compose
        for (name in listOf("All stops", "Площадь Ленина", "ЦУМ", "Восток", "Дубровка")) compose.onNodeWithText(name).assertExists()
        // The platform towards Восток: where its routes go and their numbers.
        // Every direction that calls at Восток's first platform ends there: those ends are named.
        compose.onNodeWithText("Восток").performClick()
        // Opening Восток's group adds direction rows; the test waits until at least one is
        // composed.
        screen.settle { compose.onAllNodesWithText("towards Восток").fetchSemanticsNodes().isNotEmpty() }
        // substring = true because the row's text holds more than the list of ends.
        compose.onNodeWithText("towards Восток, Ковалёво, Вулька, Дубровка", substring = true).performClick()
        screen.settle { chosen.isNotEmpty() }
        // Exactly one open was reported, with sort key 1 for that platform.
        assertEquals(listOf(SortKey(1)), chosen)
    }

    @Test
    fun pinningAStopByLongPressPutsItOnTopAndItsGroupStaysOpen() {
        showVokzal()
        val compose = screen.compose
        // The long press on Вокзал's platform row brings up the Pin action clicked next.
        compose.onNodeWithText("towards Гершоны", substring = true).performTouchInput { longClick() }
        compose.onNodeWithText("Pin").performClick()
        screen.waitFor("Pinned stops")
        // Pinning reports exactly one message: the stop_pinned string with the group's name as its
        // only argument.
        assertEquals(listOf(KeyedValues(R.string.stop_pinned, arrayOf("Вокзал"))), messages)
        // The list was made again: the stop is on top, and the open group is still open.
        compose.onAllNodesWithText("towards Гершоны", substring = true).assertCountEquals(2)

        // Index 0 is the pinned copy at the top, so the unpin goes through it.
        compose.onAllNodesWithText("towards Гершоны", substring = true)[0].performTouchInput { longClick() }
        compose.onNodeWithText("Unpin").performClick()
        screen.settle { compose.onAllNodesWithText("Pinned stops").fetchSemanticsNodes().isEmpty() }
        // last() is used because the list still holds the earlier pin message.
        assertEquals(KeyedValues(R.string.stop_unpinned, arrayOf("Вокзал")), messages.last())
    }

    @Test
    fun pinningAPinnedStopOrUnpinningAnUnpinnedOneFails() {
        val viewModel = StopsViewModel(62)
        // Runs the pin command for stop 2 directly with the test's coroutine scope. The first pin
        // succeeds.
        runBlocking { PinStopWithTimeout(viewModel, 2, "Вокзал").invoke(this) }
        val again = assertThrows(IllegalStateException::class.java) { runBlocking { PinStopWithTimeout(viewModel, 2, "Вокзал").invoke(this) } }
        // Pinning the same stop again throws IllegalStateException, and its message prints the raw
        // id 2.
        assertEquals("Stop=2 already pinned!", again.message)
        val notPinned = assertThrows(IllegalStateException::class.java) { runBlocking { UnpinStopWithTimeout(viewModel, 3, "Вокзал").invoke(this) } }
        // Unpinning stop 3, which was never pinned, also throws. This message prints the StopId
        // wrapper, so the two texts differ in form.
        assertEquals("Stop=StopId(id=3) wasn't pinned!", notPinned.message)
    }

    @Test
    fun theOneTimeHintIsShownUntilItIsConfirmed() {
        // Dispatching PinRouteAction with key a makes the hint card appear. ActionDispatcher.check
        // for a is expected to turn false once the card is confirmed.
        runBlocking { ScheduleSourceImpl().dispatch(PinRouteAction("a", null)) }
        screen.setContent { StopScreen(PaddingValues(), {}, {}, {}) }
        screen.waitFor("Your stops can be pinned")
        screen.compose.onNodeWithText("Touch and hold a stop", substring = true).assertExists()
        // The card's button, the list's first clickable node.
        screen.compose.onAllNodes(hasClickAction())[0].performClick()
        screen.compose.onNodeWithText("Your stops can be pinned").assertDoesNotExist()
        // The confirmation is awaited rather than asserted at once: settle waits until check for a
        // is false.
        screen.settle { !runBlocking { ActionDispatcher().check("a") } }
    }
}
