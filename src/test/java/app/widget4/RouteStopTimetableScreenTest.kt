/*
 * Compose tests of the route-stop timetable for bus 1 at stop 1 under a FixedClock. A test either
 * navigates the app screen to the route and captures its view model, or builds a view model alone
 * through loaded() from the same arguments. next() turns the selected day group, hour section and
 * minute item of the resulting StopBoardSections into text such as "1-5 10:20". The tests check
 * the preselected departure on a weekday and at a weekend, and the effect of a day shift. They
 * also check the callbacks that a tapped departure and the board button send, and that the
 * highlight job runs only while the screen is started.
 */
package app.widget4

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.providers.ProviderRegistry
import app.timetable.model.SortKey
import app.timetable.model.TimetableInterval
import app.timetable.model.TransportType
import app.transit.TransitDetails
import app.ui.AppScreenRule
import app.ui.FixedClock
import app.ui.intArgument
import app.ui.setDestination
import app.ui.stringArgument
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import typeface.ScheduleCacheHolder

/**
 * The route-stop timetable (app/widget4) of bus 1 at Вокзал (stop 1) in Brest, as
 * route_stop_timetable/{transportType}/{routeId}/{stopId} opens it: on weekdays at 9:40, 10:20,
 * 11:00 (every 40 minutes), at weekends at 9:30, 10:30 (hourly).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RouteStopTimetableScreenTest {
    private val screen = AppScreenRule()
    private val clock = FixedClock()
    /**
     * The clock is the outer rule, so it is in place before the screen starts and is undone only
     * after the screen is torn down.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(clock).around(screen)
    /**
     * These lists collect what TransitDetails passes to its two callbacks, so taps can be checked
     * after settling.
     */
    private val trips = ArrayList<WidgetRouteInfo>()
    private val boards = ArrayList<SortKey>()
    private lateinit var viewModel: RouteStopViewModel

    /**
     * The route pattern and the concrete route must match: transportType is read as a string, and
     * routeId and stopId as ints.
     */
    private fun showTimetable() = screen.setDestination(
        "route_stop_timetable/{transportType}/{routeId}/{stopId}", "route_stop_timetable/Bus/1/1",
        listOf(stringArgument("transportType"), intArgument("routeId"), intArgument("stopId")),
    ) {
        // viewModel() inside the composition captures the screen's own instance, whose state the
        // tests then read.
        viewModel = viewModel()
        TransitDetails({ trips.add(it) }, { boards.add(it) })
    }

    /** The next departure as the timetable marks it: its day set, its hour and its minutes. */
    private fun next(sections: StopBoardSections): String {
        // Group picks the day set, section the hour and item the minute: on Wednesday at 10:00
        // that is days 1 to 5, hour 10 and minute 20.
        val section = sections.items[sections.selectedGroup].sections[sections.selectedSection]
        val days = sections.items[sections.selectedGroup].label
        return "${days.start}-${days.endInclusive} ${section.label}:${section.items[sections.selectedItem].label}"
    }

    /** The timetable a view model of the screen loads now. */
    private fun loaded(): StopBoardSections {
        // A view model built outside any screen from the same arguments the route would put in its
        // SavedStateHandle.
        val board = RouteStopViewModel(SavedStateHandle(mapOf("transportType" to "Bus", "routeId" to 1, "stopId" to 1)))
        screen.settle { board.callbacks.state.value != null }
        // Its scope is cancelled once the state arrives, so its loading does not outlive the call.
        board.viewModelScope.cancel()
        return board.callbacks.state.value!!
    }

    @Test
    fun aWeekdayShowsItsDeparturesWithTheNextOneSelected() {
        // Weekday departures fall every 40 minutes from 9:40, so at 10:00 the next one is 10:20.
        clock.set(Calendar.WEDNESDAY, 10, 0)
        showTimetable()
        screen.waitFor("Weekdays")
        screen.settle { viewModel.callbacks.state.value != null }
        assertEquals("1-5 10:20", next(viewModel.callbacks.state.value!!))
        val compose = screen.compose
        compose.onNodeWithText("Weekdays").assertIsSelected()
        // The departure at 10:20 (the minutes on the row of hour 10), then the board icon.
        val hour = compose.onNodeWithText("10").fetchSemanticsNode().boundsInRoot.center.y
        val minutes = compose.onAllNodes(hasText("20") and hasClickAction())
        val at = minutes.fetchSemanticsNodes().indexOfFirst { abs(it.boundsInRoot.center.y - hour) < 4 }
        minutes[at].performClick()
        // The second button on the screen; its tap is expected to reach the board callback with
        // the stop.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
        // Waits until both callbacks have fired, since their handling is asynchronous.
        screen.settle { trips.isNotEmpty() && boards.isNotEmpty() }
        val trip = trips.single()
        assertEquals(listOf(TransportType.Bus, 1.toShort(), 1.toShort(), TimetableInterval.WEEKDAYS), listOf(trip.transportType, trip.routeId, trip.stopId, trip.route))
        assertEquals(SortKey(1), boards.single())
    }

    @Test
    fun theDayTypeFollowsTheWeekdayAndTheDayShifts() {
        // Weekend departures are hourly from 9:30, so at 10:00 on Saturday the next one is 10:30.
        clock.set(Calendar.SATURDAY, 10, 0)
        assertEquals("6-7 10:30", next(loaded()))
        // Next Wednesday runs Sunday's timetable.
        val wednesday = clock.set(Calendar.WEDNESDAY, 10, 0).apply { set(Calendar.HOUR_OF_DAY, 12) }
        // Written with DataOutputStream, so each long takes eight big-endian bytes; the layout
        // must be the one the city's schedule reads back.
        val shifts = ByteArrayOutputStream().also {
            DataOutputStream(it).run { writeByte(2); writeLong(0); writeByte(1); writeLong(wednesday.timeInMillis); writeByte(7) }
        }.toByteArray()
        // The bytes replace Brest's schedule contents inside runLocked, before the next view model
        // loads.
        runBlocking { (ScheduleCacheHolder.CACHE.value.value as ProviderRegistry).scheduleFor("brest").runLocked { it.writeBytes(shifts) } }
        // On the shifted Wednesday the weekend timetable applies, so the answer is 6-7 10:30
        // rather than 1-5 10:20.
        assertEquals("6-7 10:30", next(loaded()))
    }

    @Test
    fun theTimetableLoadsOnlyWhileTheScreenIsStarted() {
        showTimetable()
        // The view model exists only once the screen has composed, hence the isInitialized check.
        screen.settle { ::viewModel.isInitialized && viewModel.callbacks.state.value != null }
        // Stopping the activity is expected to cancel the highlighting and clear its job.
        screen.compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        assertEquals(null, viewModel.timetableHighlightJob)
        screen.compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // Resuming starts a new highlight job.
        screen.settle { viewModel.timetableHighlightJob != null }
    }
}
