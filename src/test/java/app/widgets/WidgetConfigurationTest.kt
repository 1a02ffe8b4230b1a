/*
 * Compose tests of the widgets' configuration activities, started through ActivityScenario the way
 * a launcher starts them, on a PlacedWidgets home screen. A test places a widget and settles its
 * first drawing. It then launches the activity for that id and walks the picks, waiting with
 * saved() until the store holds the config and the result is RESULT_OK. After that it presses
 * Finish and checks the drawn widget. The tests cover a board, a route-stop widget, an activity
 * started with a full pin intent, and two cancel cases. Every scenario is recorded so tearDown can
 * close it before the home screen goes away.
 */
package app.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.ViewModelProvider
import app.city2.PinsHolder
import app.coroutines.ConfigHolder15
import app.city2.CityRepository as PinsRepository
import app.pins.StopDao
import app.coroutines.ConfigHolder17
import app.pins.PinDao
import com.cyribex.p.barbuses.R
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexConfigurationActivity
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetConfigurationActivity
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The widgets' configuration activities as the launcher starts them, with Brest downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WidgetConfigurationTest {
    /**
     * An empty rule, because the activities come from ActivityScenario; it only finds and drives
     * their compositions.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var widgets: PlacedWidgets

    @Before
    fun setUp() {
        widgets = PlacedWidgets()
        // As app.ui.AppScreenRule: the screens' services of this test (the pins, the view models' factory).
        PinsHolder.repository.value = lazy { PinsRepository() }
        // Clears the factory's cached singleton, so the next request builds a new one instead of
        // reusing one from an earlier test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    private val scenarios = ArrayList<ActivityScenario<*>>()

    @After
    fun tearDown() {
        // An activity left open would go on composing in the next test.
        scenarios.forEach { it.close() }
        widgets.close()
    }

    /**
     * Up to 200 rounds of 25 ms plus idling, about five seconds, matching on any node whose text
     * contains the given text.
     */
    private fun waitFor(text: String) {
        repeat(200) {
            compose.waitForIdle()
            if (compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(25)
        }
        throw AssertionError("$text is not shown")
    }

    /** Waits until the pick is saved and the activity's result set (both in the view model's time). */
    private fun <A : Activity> saved(scenario: ActivityScenario<A>, isSaved: () -> Boolean) {
        repeat(200) {
            compose.waitForIdle()
            var result = 0
            // The result code is read on the activity's thread through onActivity.
            scenario.onActivity { result = shadowOf(it).resultCode }
            if (isSaved() && result == Activity.RESULT_OK) return
            Thread.sleep(25)
        }
        throw AssertionError("The pick is not saved")
    }

    /**
     * A null id leaves the widget extra out, as with a launch that names no widget.
     */
    private fun <A : Activity> configure(activity: Class<A>, id: Int?, action: String = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE): ActivityScenario<A> =
        ActivityScenario.launchActivityForResult<A>(Intent(widgets.context, activity).setAction(action).apply { id?.let { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it) } })
            .also { scenarios.add(it) }

    private fun text(id: Int, view: Int) = widgets.view(id)!!.findViewById<TextView>(view)!!.text.toString()

    private fun boards() = runBlocking { (ConfigHolder15.config.value.value as StopDao).stopRequests.first() }

    private fun pins() = runBlocking { (ConfigHolder17.config.value.value as PinDao).pinRequests.first() }

    @Test
    fun aBoardIsConfiguredByPickingItsStop() {
        val id = widgets.place(StopTimetableBoardWidgetProvider::class.java)
        // The widget's first, unconfigured drawing is done before the configuration starts.
        widgets.settle()
        val scenario = configure(StopTimetableBoardWidgetConfigurationActivity::class.java, id)

        waitFor("Choose the stop of the board")
        // A stop name in the list shows that the stops have loaded.
        waitFor("Гершоны")
        // The screen has started its shared flows by now, and settle must not wait for them.
        widgets.keepRunning()
        compose.onNodeWithText("Вокзал").performClick()
        // A stop is chosen by its direction, so tapping the stop is followed by tapping one
        // direction.
        compose.onNodeWithText("towards Восток, Ковалёво, Вулька, Дубровка", substring = true).performClick()
        waitFor("Finish")
        // The pick is saved before Finish, so the config exists even without that press.
        saved(scenario) { boards()[id] != null }
        assertEquals(listOf("brest", 1.toShort()), boards()[id]!!.let { listOf(it.cityId, it.stopId) })

        compose.onNodeWithText("Finish").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The activity echoes the widget id back, which the launcher needs to keep the widget.
        assertEquals(id, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        widgets.settle()
        // Drawn after settle, from the config saved by the pick.
        assertEquals("Вокзал", text(id, R.id.stopNamePlate))
    }

    @Test
    fun aRouteStopWidgetIsConfiguredByPickingARouteThenAStop() {
        val id = widgets.place(RouteLorleVexProvider::class.java)
        widgets.settle()
        val scenario = configure(RouteLorleVexConfigurationActivity::class.java, id)

        waitFor("Choose a route and its stop")
        waitFor("Вокзал — Восток")
        widgets.keepRunning()
        // The route row is matched by part of its text.
        compose.onNodeWithText("Вокзал — Восток", substring = true).performClick()
        // The route's stops load after the route pick; this stop name shows they are there.
        waitFor("Площадь Ленина")
        compose.onNodeWithText("Вокзал").performClick()
        waitFor("Finish")
        saved(scenario) { pins()[id] != null }
        val saved = pins()[id]!!
        // The transport type is stored as an enum, and its name is compared.
        assertEquals(listOf("brest", "Bus", 1.toShort(), 1.toShort()), listOf(saved.cityId, saved.stops.name, saved.routeId, saved.stopId))

        compose.onNodeWithText("Finish").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        widgets.settle()
        assertEquals("Вокзал", text(id, R.id.stop_name))
    }

    @Test
    fun aWidgetPinnedFromTheAppBelowAndroid15IsSavedAtOnce() {
        val id = widgets.place(RouteLorleVexProvider::class.java)
        widgets.settle()
        // Below Android 15 the launcher starts the configuration with the app's WIDGET_PINNED intent.
        val scenario = ActivityScenario.launchActivityForResult<RouteLorleVexConfigurationActivity>(
            Intent(widgets.context, RouteLorleVexConfigurationActivity::class.java).setAction("com.example.p.barbuses.action.WIDGET_PINNED")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("a", "RouteStop").putExtra("b", "brest").putExtra("c", "Bus")
                .putExtra("d", 1.toShort()).putExtra("e", 1.toShort()),
        ).also { scenarios.add(it) }

        waitFor("Finish")
        saved(scenario) { pins()[id] != null }
        val saved = pins()[id]!!
        assertEquals(listOf("brest", "Bus", 1.toShort(), 1.toShort()), listOf(saved.cityId, saved.stops.name, saved.routeId, saved.stopId))
        // Called before Finish, once the screen's flows are running, so the settle below only
        // waits for the widget's drawing.
        widgets.keepRunning()
        compose.onNodeWithText("Finish").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        widgets.settle()
        assertEquals("Вокзал", text(id, R.id.stop_name))
    }

    @Test
    fun closedWithoutAPickOrStartedWithoutAWidgetTheConfigurationIsCanceled() {
        // The widget is never configured, so the store starts empty.
        val id = widgets.place(StopTimetableBoardWidgetProvider::class.java)
        val backedOut = configure(StopTimetableBoardWidgetConfigurationActivity::class.java, id)
        waitFor("Гершоны")
        // Backing out without a pick cancels the configuration.
        backedOut.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals(Activity.RESULT_CANCELED, backedOut.result.resultCode)
        // Nothing is saved when no pick was made.
        assertTrue(boards().isEmpty())

        // Without a widget id the activity finishes at once, canceled.
        assertEquals(Activity.RESULT_CANCELED, configure(StopTimetableBoardWidgetConfigurationActivity::class.java, null).result.resultCode)
    }
}
