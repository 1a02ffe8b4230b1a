/*
 * Drives MyTab under AppScreenRule, with TenInTheMorning chained around it. State is written
 * through the same holders the tab reads: the pins repository, the WeatherSync history and the
 * saved section config. The tests then wait on rendered text, since those writes land on other
 * threads. The three callbacks given to MyTab all append to events, which one test checks in
 * order. Before each test every section is saved as enabled, because the settings persist from
 * test to test.
 */
package app.transit

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.city.CityRepositoryHolder
import app.city2.PinsHolder
import app.compose.content.TenInTheMorning
import app.data.history.EntryValue
import app.data.history.StopHistoryEntry
import app.pins.ConfigPreferenceWriter
import app.pins.ScheduleSourceImpl
import app.sections.MyTabSection
import app.sections.SectionItem
import app.sections.SectionsConfig
import app.settings4.MyTabSettingsScreen
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import org.robolectric.shadows.ShadowLog
import app.events.RouteClick
import app.model.StopId
import app.timetable.model.ArrivalsIndex
import app.timetable.model.Stop
import app.timetable.model.TransportType
import app.ui.AppScreenRule
import app.weather.sync.WeatherSync
import app.weather.sync.add
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The My tab with Brest downloaded and the clock at 10:00 (two arrivals still to come), as MyTab shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MyTabTest {
    private val screen = AppScreenRule()
    /**
     * TenInTheMorning is the outer rule, so the clock is set before the screen's services start
     * and is restored after they finish.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(TenInTheMorning()).around(screen)
    private val events = ArrayList<Any>()
    private lateinit var viewModel: RouteViewModel
    /**
     * These are getters, not stored values, because AppScreenRule installs new holders for each
     * test; reading them at use gets this test's instances.
     */
    private val city get() = CityRepositoryHolder.instance.value
    private val history get() = syncmodule.WeatherSyncProvider.lazy.value as WeatherSync

    /** The sections as saved: every one, in the default order (the app's settings outlive a test). */
    @Before
    fun saveSections() {
        saveSections(MyTabSection.entries.map { SectionItem(it, true) })
    }

    /**
     * runBlocking makes the config written before show composes the tab, which reads it on start.
     */
    private fun saveSections(sections: List<SectionItem>) = runBlocking { ScheduleSourceImpl().saveConfig(ConfigPreferenceWriter(SectionsConfig(sections))) }

    private fun show() {
        viewModel = RouteViewModel()
        // All three callbacks share one list; the events are told apart by their types
        // (RouteClick, StopId, EntryValue).
        screen.setContent { MyTab({ events.add(it) }, { events.add(it) }, { events.add(it) }, viewModel = viewModel) }
    }

    /**
     * Searches the first emitted city map by label. It throws if no route of that type has the
     * label, and !! fails if the type is absent.
     */
    private fun routeId(type: TransportType, number: String) = runBlocking { city.cityFlow.first() }[type]!!.entries.first { it.value.label == number }.key.id

    /**
     * Returns the Stop's sequence, which pins and history take as the stop id, rather than its map
     * key.
     */
    private fun stopId(name: String) = runBlocking { city.slotFlow.first().value as ArrivalsIndex }.stopsById.values.first { (it as Stop).stopCode == name }.let { (it as Stop).sequence }

    /**
     * Flattens the viewed routes of every city in the hourly store into one list.
     */
    private fun viewed() = runBlocking { history.store.hourlyFlow.first().values.flatten() }

    @Test
    fun showsThePinnedRouteAndStopAndAVisitedRouteStopWithItsArrivals() {
        val bus1 = routeId(TransportType.Bus, "1")
        val lenina = stopId("Площадь Ленина")
        runBlocking {
            val pins = PinsHolder.repository.value.value as app.city2.CityRepository
            pins.saveCityDetails(TransportType.Bus, bus1)
            pins.saveCityCode(lenina)
        }
        show()
        screen.waitFor("Pinned routes")
        screen.waitFor("Площадь Ленина")
        history.add(EntryValue(TransportType.Bus, bus1, lenina))
        screen.waitFor("Viewed route stops")
        // Index 0 is the pinned stop awaited above; index 1 is the card that the history entry
        // added.
        val card = screen.compose.onAllNodesWithText("Площадь Ленина", substring = true)[1]
        val texts = card.fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }
        // The last two texts must be clock times such as 10:35 or 9:05, which are the arrivals
        // still to come at 10:00.
        assertTrue(texts.toString(), texts.takeLast(2).all { Regex("\\d?\\d:\\d\\d").matches(it) })
        screen.compose.onAllNodesWithText("Вокзал — Восток", substring = true)[0].performClick()
        screen.compose.onAllNodesWithText("Площадь Ленина", substring = true)[0].performClick()
        card.performClick()
        // The card's click writes history through the DataStore on another thread, so this waits
        // for both the third event and the stored entry.
        screen.settle { events.size == 3 && viewed().isNotEmpty() }
        assertEquals(listOf(RouteClick(TransportType.Bus, bus1), StopId(lenina)), events.take(2))
        // The card reports an EntryValue with the same route and stop as the history entry that
        // produced it.
        assertEquals(listOf(TransportType.Bus, bus1, lenina), (events[2] as EntryValue).let { listOf(it.route, it.sequence, it.stopIndex) })
        screen.waitFor("Viewed routes")
        screen.waitFor("Viewed stops")
        assertEquals(3, screen.compose.onAllNodesWithText("Вокзал — Восток", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun theEditorsSavedOrderAndUncheckedSectionsChangeWhatTheTabShows() {
        runBlocking { (PinsHolder.repository.value.value as app.city2.CityRepository).saveCityCode(stopId("Вокзал")) }
        history.add(StopHistoryEntry(stopId("ЦУМ")))
        // Being state, the Save callback can switch this one content from the editor to the tab
        // without a second setContent.
        var editing by mutableStateOf(true)
        screen.setContent { if (editing) MyTabSettingsScreen({ editing = false }) else MyTab({}, {}, {}) }
        screen.waitFor("Viewed stops")
        screen.compose.onNodeWithTag("check_PinnedRoutes").performClick()
        // Drags the handle up by three and a half times its own height, so that Viewed stops lands
        // above Pinned stops.
        screen.compose.onNodeWithTag("drag_ViewedStops").performTouchInput { down(center); moveBy(center.copy(x = 0f, y = -height * 3.5f)); up() }
        screen.compose.onNodeWithText("Save").performClick()
        screen.settle { !editing }
        screen.waitFor("Вокзал")
        screen.waitFor("ЦУМ")
        val headers = listOf("Pinned routes", "Viewed stops", "Pinned stops").map { title ->
            screen.compose.onAllNodesWithText(title).fetchSemanticsNodes().firstOrNull()?.boundsInRoot?.top
        }
        // The unchecked section has no header node at all, so firstOrNull gives null.
        assertEquals(null, headers[0])
        // A smaller top is higher on screen, so Viewed stops is shown before Pinned stops.
        assertTrue(headers.toString(), headers[1]!! < headers[2]!!)
    }

    @Test
    fun noSectionEnabledLogsItsEventAndShowsTheMessage() {
        saveSections(MyTabSection.entries.map { SectionItem(it, false) })
        show()
        screen.waitFor("Every section of the My tab is turned off")
        // Robolectric's ShadowLog captures what the analytics library logs; the event line must
        // match exactly.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "event b_my_no_section_enabled" })
    }
}
