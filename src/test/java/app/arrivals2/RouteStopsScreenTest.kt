/*
 * Runs the route stops screen for bus routes under a fixed clock and a tall window, and checks the
 * shown next arrivals, the direction swap, what taps report, the view model's timetable job across
 * lifecycle states, and how a bad route fails. Each test calls showRoute first. It mounts
 * StopScreens.TabsScreen at the nav destination and keeps the TransitRouteViewModel from that
 * composition, so the later checks read the same instance. Taps on an arrival and on a stop reach
 * the arrivals and stops lists through the screen's two callbacks.
 */
package app.arrivals2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cache.keys.WidgetConfig
import app.timetable.model.Arrival
import app.timetable.model.CityId
import app.timetable.model.TransportType
import app.ui.AppScreenRule
import app.ui.FixedClock
import app.ui.intArgument
import app.ui.setDestination
import app.ui.stringArgument
import app.weather.data.CityStorageHolder
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The route stops screen (app/arrivals2) with Brest downloaded, as route_stops/{transportType}/{routeId}
 * opens it: bus 1 leaves Вокзал at 9:40, 10:20, 11:00 on weekdays and reaches Восток 15 minutes later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RouteStopsScreenTest {
    private val screen = AppScreenRule()
    private val clock = FixedClock()
    /**
     * RuleChain makes the clock wrap the screen rule, so the clock's setup runs before the
     * screen's and its teardown after.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(clock).around(screen)
    /**
     * Filled by the screen's stop callback; the first test expects exactly one entry.
     */
    private val stops = ArrayList<WidgetConfig>()
    private val arrivals = ArrayList<Arrival>()
    /**
     * Matches nodes whose Role semantics is Button; the first test clicks the second such node to
     * swap the direction.
     */
    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
    /**
     * Assigned inside showRoute's composition, so it is only usable after showRoute has run.
     */
    private lateinit var viewModel: TransitRouteViewModel

    /**
     * The pattern declares transportType as a string argument and routeId as an int, and the
     * concrete route fills them; for example showRoute(99) opens "route_stops/Bus/99".
     */
    private fun showRoute(routeId: Int) = screen.setDestination(
        "route_stops/{transportType}/{routeId}", "route_stops/Bus/$routeId",
        listOf(stringArgument("transportType"), intArgument("routeId")),
    ) {
        viewModel = viewModel()
        // The two lambdas append whatever the screen reports, so the tests can check the value of
        // each tap.
        StopScreens.TabsScreen({ stops.add(it) }, { arrivals.add(it) })
    }

    @Test
    fun listsTheStopsWithTheirNextArrivalsAndSwapsDirection() {
        // Wednesday 10:00, so the weekday trips apply: the 9:40 trip has left Вокзал and the next
        // is 10:20.
        clock.set(Calendar.WEDNESDAY, 10, 0)
        showRoute(1)
        // Восток is reached 15 minutes after Вокзал: 9:40 + 15 = 9:55 has passed, so the next is
        // 10:20 + 15 = 10:35, 35 minutes from 10:00.
        screen.waitFor("In 35 min, 10:35")
        val compose = screen.compose
        // Площадь Ленина at 10:22 is two minutes after Вокзал, and 11:15 is the 11:00 trip's
        // arrival at Восток.
        for (text in listOf("Вокзал — Восток", "Вокзал", "In 20 min, 10:20", "11:00", "Площадь Ленина", "In 22 min, 10:22", "11:15")) {
            compose.onNodeWithText(text).assertExists()
        }
        // The other direction, from Восток: its trip of 9:50 is at Площадь Ленина in a minute and at Вокзал in 5.
        compose.onAllNodes(buttons)[1].performClick()
        screen.waitFor("Восток — Вокзал")
        screen.waitFor("In 1 min, 10:01")
        compose.onNodeWithText("In 30 min, 10:30").assertExists()

        // Tapping the arrival time reports an Arrival, and tapping the stop name then reports a
        // WidgetConfig.
        compose.onNodeWithText("In 5 min, 10:05").performClick()
        compose.onNodeWithText("Вокзал").performClick()
        // Both callbacks may land after the click returns, so this waits until each list has an
        // entry.
        screen.settle { arrivals.isNotEmpty() && stops.isNotEmpty() }
        // The 10:05 arrival at Вокзал in the other direction: transport Bus, origin and
        // destination index 2, departure hour 10.
        assertEquals(listOf(TransportType.Bus, 2.toShort(), 2.toShort(), 10), arrivals.map { listOf(it.route, it.origin, it.destination, it.departure.hour) }.single())
        assertEquals(WidgetConfig(TransportType.Bus, 2, 2), stops.single())
        // The tapped stop is the last viewed route stop.
        screen.settle { runBlocking { CityStorageHolder.storage.value.dailyFlow.first()[CityId("brest")].orEmpty() }.map { it.stopIndex }.contains(2.toShort()) }
    }

    @Test
    fun theStopsAreMadeAgainOnlyWhileTheScreenIsStarted() {
        // No clock.set here: this test needs only the stop list, not a particular time.
        showRoute(1)
        screen.waitFor("Восток")
        assertEquals(true, viewModel.timetableJob?.isActive)
        // Moving down to CREATED stops the activity, and the view model is expected to clear its
        // job to null, not just leave it inactive.
        screen.compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        assertEquals(null, viewModel.timetableJob)
        screen.compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // settle, not an assert, because the job is relaunched asynchronously after the screen
        // starts again.
        screen.settle { viewModel.timetableJob?.isActive == true }
    }

    @Test
    fun anUnknownRouteFails() {
        showRoute(99)
        screen.waitFor("The route could not be read")
        // A view model built straight from a SavedStateHandle: a transport type of "Tram" with
        // route 1 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TransitRouteViewModel(SavedStateHandle(mapOf("transportType" to "Tram", "routeId" to 1))) }
        val noRoute = assertThrows(IllegalStateException::class.java) { TransitRouteViewModel(SavedStateHandle(mapOf("transportType" to "Bus"))) }
        // A missing routeId gives IllegalStateException with Kotlin's default checkNotNull
        // message.
        assertEquals("Required value was null.", noRoute.message)
    }
}
