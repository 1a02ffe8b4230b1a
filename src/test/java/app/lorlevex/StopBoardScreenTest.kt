/*
 * Exercises the timetable board for one stop, reached through the navigation route
 * timetable_board/{stopId} with stopId 1, against Brest's data and a fixed clock. The clock rule
 * wraps the screen rule, so the time is set before the screen is built and stays in place while
 * the screen runs. Clicks on arrivals and on routes are recorded in two lists. The view model
 * created inside the destination is kept, so tests can read its pin state. The last test builds
 * the view model directly to check stop ids that fail.
 */
package app.lorlevex

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cache.keys.RouteSelectedEvent
import app.city.CityRepositoryHolder
import app.city2.PinsHolder
import app.timetable.model.Arrival as Departure
import app.timetable.model.CityId
import app.timetable.model.SortKey
import app.timetable.model.TransportType
import app.ui.AppScreenRule
import app.ui.FixedClock
import app.ui.intArgument
import app.ui.setDestination
import app.weather.data.CityStorageHolder
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transport.ui.StopBoardLoadCollector

/** The stop timetable board (app/lorlevex) of Вокзал (stop 1) in Brest, as timetable_board/{stopId} opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class StopBoardScreenTest {
    private val screen = AppScreenRule()
    private val clock = FixedClock()
    /**
     * RuleChain makes clock the outer rule: it is applied before screen and torn down after it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(clock).around(screen)
    private val trips = ArrayList<Any?>()
    private val routes = ArrayList<Any?>()
    /**
     * Assigned during composition by showBoard; reading it before the board is composed throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: StopViewModel

    /**
     * The pattern and the concrete path differ only in the argument, which intArgument declares as
     * an Int, so stopId reaches the saved state as 1.
     */
    private fun showBoard() = screen.setDestination("timetable_board/{stopId}", "timetable_board/1", listOf(intArgument("stopId"))) {
        viewModel = viewModel()
        StopTimetableScreen({ trips.add(it) }, { routes.add(it) })
    }

    @Test
    fun listsTheRoutesAtTheStopWithTheirNextArrivals() {
        // Wednesday 10:00, so the next arrivals fall 10, 15, 20 and 34 minutes later, as the
        // expected rows show.
        clock.set(Calendar.WEDNESDAY, 10, 0)
        showBoard()
        screen.waitFor("10 min")
        val compose = screen.compose
        // Soonest first; from an hour on, without the minutes.
        val rows = compose.onAllNodesWithText("towards", substring = true).fetchSemanticsNodes().take(4)
            .map { it.config[SemanticsProperties.Text].joinToString(", ") }
        // Each row's texts are joined in order: route number, direction, clock time, minutes left.
        assertEquals(listOf("2, towards Дубровка, 10:10, 10 min", "5, towards Вулька, 10:15к, 15 min", "1, towards Восток, 10:20, 20 min", "12, towards Ковалёво, 10:34, 34 min"), rows)
        compose.onAllNodesWithText("towards Восток")[0].performClick()
        screen.settle { trips.isNotEmpty() }
        // The click hands over the arrival itself: a Bus, origin 1, destination 1, departing in
        // hour 10.
        assertEquals(listOf(TransportType.Bus, 1.toShort(), 1.toShort(), 10), (trips.single() as Departure).let { listOf(it.route, it.origin, it.destination, it.departure.hour) })

        compose.onNodeWithText("Routes").performClick()
        screen.waitFor("Вокзал — Восток")
        compose.onNodeWithText("Вокзал — Восток", substring = true).performClick()
        screen.settle { routes.isNotEmpty() }
        assertEquals(RouteSelectedEvent(TransportType.Bus, 1), routes.single())
        // The route is the last viewed one.
        screen.settle { runBlocking { CityStorageHolder.storage.value.hourlyFlow.first()[CityId("brest")].orEmpty() }.any { it.direction == 1.toShort() } }
    }

    @Test
    fun pinTogglesTheStopsPinnedState() {
        showBoard()
        screen.waitFor("Вокзал")
        // The pin button is taken as the second Button node by position, so adding a button above
        // it changes which node this picks.
        val pin = screen.compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1]
        val pinned = { runBlocking { PinsHolder.instance.value.pinnedStopsFlow.first() }.contains(SortKey(1)) }
        pin.performClick()
        // Both the stored pin set and the view model's pinned value must reflect the click before
        // the next click, so the second toggle starts from a settled state.
        screen.settle { pinned() && viewModel.pinState.pinned.value == true }
        pin.performClick()
        screen.settle { !pinned() && viewModel.pinState.pinned.value == false }
    }

    @Test
    fun anUnknownStopFails() {
        // Made off the main thread, so that its own loads (which would fail the same way) only
        // queue there and are cancelled before they run: only the step is run here.
        val board = runBlocking(Dispatchers.Default) { StopViewModel(SavedStateHandle(mapOf("stopId" to 99))) }
        // Cancelling the scope drops the loads queued by the constructor, so only the direct call
        // below can fail.
        board.viewModelScope.cancel()
        val repository = CityRepositoryHolder.instance.value
        // Waits past null values for the first loaded index, and below for the first loaded route
        // labels.
        val index = runBlocking { repository.indexState.filterNotNull().first() }
        val labels = runBlocking { repository.routesState.filterNotNull().first() }
        // A continuation that ignores its result; the call is expected to throw before resuming
        // it.
        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        val error = assertThrows(NoSuchElementException::class.java) {
            StopBoardLoadCollector(board, null, 1).f(Q7.j_2(index), Q7.j_2(labels), emptyMap<Any, Any>(), bridge.Continuations.wrap(done))
        }
        // Stop 99 is absent from Brest's index, and Kotlin's getValue puts the missing key in its
        // message.
        assertEquals("Key StopId(id=99) is missing in the map.", error.message)
        val noStop = assertThrows(IllegalStateException::class.java) { StopViewModel(SavedStateHandle()) }
        // Without a stopId in the saved state, construction fails with the message Kotlin's
        // checkNotNull uses by default.
        assertEquals("Required value was null.", noStop.message)
    }
}
