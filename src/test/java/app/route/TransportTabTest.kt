/*
 * Drives the Transport tab under Robolectric with Brest's data. It covers route lists per
 * transport type, opening a route, pinning and unpinning by long press, how the tab row adapts to
 * the number of types, a pin that times out, and a one-time hint. Screen tests compose
 * ScreenWithOptions and record what its two callbacks emit. The tab-row test builds a state holder
 * around a Requests receiver and sets its state by hand, and the view-model test blocks the app's
 * DataStore to make a pin time out.
 */
package app.route

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.arrivals.RouteUiState
import app.cache.keys.RouteSelectedEvent
import app.flow.IntValue
import app.flow.KeyedValues
import app.flow.PrimaryKey
import app.flow.SecondaryKey
import app.flow.SettingValue
import app.flow.ValueBox
import app.actions.ReceiverDispatcher
import app.dispatch2.ActionDispatcher
import app.pins.PinRouteAction
import app.pins.ScheduleSourceImpl
import app.pins.appDataStore
import app.screens.ScreenState
import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import app.ui.AppScreenRule
import androidx.datastore.preferences.core.edit
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Transport tab (app/route) with Brest downloaded, as ScreenWithOptions shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TransportTabTest {
    @get:Rule val screen = AppScreenRule()
    /**
     * Messages the screen emits, such as the pinned and unpinned notices and the hint.
     */
    private val events = ArrayList<SettingValue>()
    private val routes = ArrayList<RouteSelectedEvent>()

    /** Shows the tab and waits until Brest's first routes are read. */
    private fun showTab() {
        screen.setContent {
            // An empty NestedScrollConnection suffices, since no test here scrolls.
            ScreenWithOptions(PaddingValues(), object : NestedScrollConnection {}, { events.add(it) }, { routes.add(it) })
        }
        screen.waitFor("Вокзал — Восток")
    }

    @Test
    fun showsTheCitysTransportTypesAndRoutesAndOpensARoute() {
        showTab()
        val compose = screen.compose
        for (type in listOf("Bus", "Route taxi", "Trolleybus")) compose.onNodeWithText(type).assertExists()
        compose.onNodeWithText("Вокзал — Восток", substring = true).assertExists()
        compose.onNodeWithText("Гершоны — Ковалёво", substring = true).assertExists()

        // Selecting the Trolleybus tab lists its routes, so the click below opens a trolleybus
        // route.
        compose.onNodeWithText("Trolleybus").performClick()
        compose.onNodeWithText("Южный городок — Восток", substring = true).assertExists()
        compose.onNodeWithText("Южный городок — Восток", substring = true).performClick()
        screen.settle { routes.isNotEmpty() }
        val route = routes.single()
        assertEquals(TransportType.Trolleybus, route.transportType)
    }

    @Test
    fun pinningARouteByLongPressPutsItOnTopAndUnpinningTakesItOff() {
        showTab()
        val compose = screen.compose
        compose.onNodeWithText("Вокзал — Восток", substring = true).performTouchInput { longClick() }
        compose.onNodeWithText("Pin").performClick()
        screen.settle { events.isNotEmpty() }
        // The notice carries the route number and title as its arguments.
        assertEquals(KeyedValues(R.string.route_pinned, arrayOf("1", "Вокзал — Восток")), events.single())
        screen.waitFor("Pinned routes")
        // Two matches: the pinned copy on top and the route in its own list.
        compose.onAllNodesWithText("Вокзал — Восток", substring = true).assertCountEquals(2)

        // The first match is the pinned copy above the list.
        compose.onAllNodesWithText("Вокзал — Восток", substring = true)[0].performTouchInput { longClick() }
        compose.onNodeWithText("Unpin").performClick()
        // Waits until the pinned section's heading is gone.
        screen.settle { compose.onAllNodesWithText("Pinned routes").fetchSemanticsNodes().isEmpty() }
        assertEquals(KeyedValues(R.string.route_unpinned, arrayOf("1", "Вокзал — Восток")), events.last())
    }

    /** What the screen gives its holder: the tabs it asked to load. */
    class Requests {
        /**
         * Records, in order, each tab the holder forwards.
         */
        val tabs = ArrayList<Any?>()
        fun onTabRequested(tab: Any?) { tabs.add(tab) }
    }

    @Test
    fun theTabRowFollowsTheNumberOfTransportTypes() {
        val requests = Requests()
        // The dispatcher is given the receiver, its class and the method name onTabRequested, so
        // the holder's tab requests land in requests.tabs.
        val holder = TransportStateHolder(ReceiverDispatcher(1, requests, Requests::class.java, "onTabRequested", "", 0, 29))
        screen.setContent { TransportContent(ScreenState(holder), PaddingValues(), null) }
        val compose = screen.compose
        val tabRow = SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup)
        val scrolls = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        fun show(vararg types: TransportType) {
            // Replaces the holder's state with one Tab per type and waits for idle, so each
            // assertion sees the new count.
            holder.pinnedRoutesState.value = ValueBox(types.map { Tab(it, SecondaryKey.instance) })
            compose.waitForIdle()
        }

        // With no types, only the empty-state message appears.
        show()
        compose.onNodeWithText("There is no transport in this city's timetable").assertExists()
        show(TransportType.Bus)
        // With one type there is no tab row, yet that type is still requested.
        compose.onAllNodes(tabs).assertCountEquals(0)
        assertEquals(Tab(TransportType.Bus, SecondaryKey.instance), requests.tabs.last())
        show(TransportType.Bus, TransportType.RouteTaxi)
        compose.onAllNodes(tabs).assertCountEquals(2)
        // Two tabs fit without scrolling; three make the row scrollable at this width.
        compose.onNode(tabRow).assert(scrolls.not())
        show(TransportType.Bus, TransportType.RouteTaxi, TransportType.Trolleybus)
        compose.onAllNodes(tabs).assertCountEquals(3)
        compose.onNode(tabRow).assert(scrolls)
    }

    @Test
    fun aPinThatDoesNotFinishIn3sFailsAsDoUnpinningARouteNotPinned() = runTest {
        val viewModel = TransportViewModel(30)
        val bus1 = RouteUiState(RouteRef(1), TransportType.Bus, "1", "Вокзал — Восток", false)
        // runBlocking inside the block lets the suspend call's exception reach assertThrows.
        val message = assertThrows(IllegalStateException::class.java) { runBlocking { viewModel.unpinRoute(TransportType.Bus, bus1) } }.message
        assertEquals("Route=PinnedRoute(transportType=Bus, routeId=RouteId(id=1)) wasn't pinned!", message)

        // The app's DataStore is kept busy, so the pin waits until its time is up.
        val busy = CoroutineScope(Dispatchers.IO)
        // The edit never returns, so the store stays held until busy is cancelled.
        busy.launch { appDataStore().edit { awaitCancellation() } }
        // runCatching keeps the outcome as a value, so busy is cancelled before the assertion.
        val timeout = runCatching { viewModel.pinRoute(TransportType.Bus, bus1) }.exceptionOrNull()
        busy.cancel()
        // The limit appears in milliseconds, 3000.
        assertEquals("Failed to pin route within 3000", timeout?.message)
    }

    @Test
    fun theOneTimeHintIsGivenOnceWhenPinnedRoutesWereMoved() {
        // Dispatched before showTab, so the pinned state exists on first composition.
        runBlocking { ScheduleSourceImpl().dispatch(PinRouteAction("b", null)) }
        showTab()
        // Polls until the check for b turns false, then expects exactly one event, the hint.
        screen.settle { !runBlocking { ActionDispatcher().check("b") } }
        assertEquals(IntValue(R.string.transport_hint), events.single())
    }
}
