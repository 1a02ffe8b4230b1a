package app.screens

import android.content.Intent
import android.os.PowerManager
import androidx.lifecycle.Lifecycle
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.city.CityRepositoryHolder
import app.city2.PinsHolder
import app.pins.ModeOrdinalWriter
import app.pins.ScheduleSourceImpl
import app.routes.NavLambda
import app.routes.table.HomeContent
import app.timetable.model.ArrivalsIndex
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.ui.AppScreenRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import settings.SearchPriority
import settings.StartTab

/**
 * The home screen (the nav graph's "home", app.routes.table.HomeContent) with Brest downloaded, in
 * a nav graph whose other destinations show their routes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeScreenTest {
    @get:Rule val screen = AppScreenRule()
    private val compose get() = screen.compose
    private val opened = ArrayList<Any?>()
    private lateinit var nav: NavHostController
    private var generation by mutableIntStateOf(0)

    private fun show() = screen.setContent {
        key(generation) {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") {
                    HomeContent(
                        NavLambda(nav, 7), { opened.add(it) }, { opened.add(it) }, { opened.add(it) }, { opened.add(it) }, NavLambda(nav, 8),
                        NavLambda(nav, 9), { opened.add(it ?: "search") }, NavLambda(nav, 2), NavLambda(nav, 3), NavLambda(nav, 4),
                    ).invoke(this, it, currentComposer, 0)
                }
                for (route in listOf("timetable", "day_shifts", "settings_my_tab", "load_city_data")) composable(route) { Text("at $route") }
                navigation("settings_list", "settings") { composable("settings_list") { Text("at settings_list") } }
            }
        }
    }

    private fun tab(name: String) = compose.onNode(hasText(name) and hasClickAction()).performClick()

    private fun menu(item: String) {
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNodeWithText(item).performClick()
    }

    /** The start tab is the Transport tab (the app's settings outlive a test). */
    @Before
    fun startOnTheTransportTab() = runBlocking { ScheduleSourceImpl().dispatch(ModeOrdinalWriter(StartTab.Transport, null)) }

    @Test
    fun opensOnTheTransportTabAndEachTabByTappingIt() {
        val lenina = runBlocking { CityRepositoryHolder.instance.value.slotFlow.first().value as ArrivalsIndex }
            .stopsById.values.map { it as Stop }.first { it.stopCode == "Площадь Ленина" }.sequence
        runBlocking { (PinsHolder.repository.value.value as app.city2.CityRepository).saveCityCode(lenina) }
        show()
        screen.waitFor("Вокзал — Восток")
        compose.onAllNodesWithText("Transport").fetchSemanticsNodes().let { assertEquals(2, it.size) }
        tab("Stops")
        screen.waitFor("All stops")
        tab("My")
        screen.waitFor("Площадь Ленина")
        compose.onNodeWithText("Площадь Ленина").performClick()
        tab("Routes")
        screen.waitFor("Find route")
        tab("Nearby")
        screen.waitFor("Allow the app to use your location")
        tab("Transport")
        screen.waitFor("Вокзал — Восток")
        // The search lists the routes first from the Transport tab.
        compose.onNodeWithContentDescription("Search").performClick()
        assertEquals(listOf(SortKey(lenina), SearchPriority.Transport), opened)
    }

    @Test
    fun theMenuOpensItsScreensWritesToTheAuthorAndRatesTheApp() {
        show()
        screen.waitFor("Вокзал — Восток")
        for ((item, route) in listOf("Timetable versions" to "timetable", "Day shifts" to "day_shifts", "Settings" to "settings_list")) {
            menu(item)
            screen.waitFor("at $route")
            compose.runOnUiThread { nav.popBackStack() }
            screen.waitFor("Вокзал — Восток")
        }
        val activity = shadowOf(compose.activity)
        menu("Write to the author")
        screen.settle { activity.peekNextStartedActivity() != null }
        val mail = activity.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.let { it.contains("timetable of ") && !it.endsWith(" of -") })
        menu("Rate the app")
        val store = activity.nextStartedActivity
        assertEquals("market://details?id=" + screen.app.packageName, store.dataString)
        // Without a store to open, a message says so.
        shadowOf(screen.app).checkActivities(true)
        menu("Rate the app")
        screen.waitFor("No app store could be opened.")
    }

    @Test
    fun theStartTabFollowsItsSetting() {
        show()
        screen.waitFor("Вокзал — Восток")
        // "The last one open" reopens the tab last tapped.
        runBlocking { ScheduleSourceImpl().dispatch(ModeOrdinalWriter(StartTab.LastSelectedTab, null)) }
        tab("Routes")
        screen.settle { runBlocking { ScheduleSourceImpl().lastOpenedPage.first() }?.name == "Routes" }
        generation++
        screen.waitFor("Find route")
        runBlocking { ScheduleSourceImpl().dispatch(ModeOrdinalWriter(StartTab.Nearby, null)) }
        generation++
        screen.waitFor("Allow the app to use your location")
    }

    @Test
    fun theTimetableUpdatedNoticeIsShownOnce() {
        // A newer timetable than the one the user was told of is in use.
        runBlocking { ScheduleSourceImpl().saveSeenTimetableVersion("brest", 1) }
        show()
        screen.waitFor("The timetable has been updated.")
        screen.settle { runBlocking { ScheduleSourceImpl().seenTimetableVersion("brest").first() } != 1L }
        generation++
        screen.waitFor("Вокзал — Восток")
        Thread.sleep(500)
        compose.onAllNodesWithText("The timetable has been updated.").fetchSemanticsNodes().let { assertEquals(0, it.size) }
    }

    @Test
    fun thePromptsShowWhileTheAppLacksTheirPermissions() {
        val power = shadowOf(screen.app.getSystemService(PowerManager::class.java))
        power.setIgnoringBatteryOptimizations(screen.app.packageName, true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        show()
        screen.waitFor("Вокзал — Восток")
        assertEquals(0, compose.onAllNodesWithText("exact alarms", substring = true).fetchSemanticsNodes().size)
        // Read again as the screen resumes.
        power.setIgnoringBatteryOptimizations(screen.app.packageName, false)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        screen.waitFor("exact alarms")
        screen.waitFor("battery optimisation limits")
    }
}

/** The home screen while the city's data is not ready: it goes to loading it. */
@RunWith(RobolectricTestRunner::class)
class HomeWithoutCityDataTest {
    @get:Rule val screen = AppScreenRule(city = null)

    @Test
    fun goesToLoadTheCityData() {
        screen.setContent {
            val nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { HomeContent(NavLambda(nav, 7), {}, {}, {}, {}, NavLambda(nav, 8), NavLambda(nav, 9), {}, NavLambda(nav, 2), NavLambda(nav, 3), NavLambda(nav, 4)).invoke(this, it, currentComposer, 0) }
                composable("load_city_data") { Text("at load_city_data") }
            }
        }
        screen.waitFor("at load_city_data")
    }
}
