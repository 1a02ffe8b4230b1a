/*
 * Tests of the "Add widget to home screen" action, where Robolectric's AppWidgetManager shadow
 * plays the launcher, allocating a widget id and sending the request's callback. The route-stop
 * timetable case runs at the real SDK level and expects the callback to save a PinRequest for the
 * new id and draw the widget. The stop board case forces SDK 34 and expects the board's
 * configuration activity to be started with the pin's extras instead. setUp installs the app state
 * and allows pin requests; tearDown restores SDK_INT, which the second test overwrites
 * process-wide.
 */
package app.widgets

import android.appwidget.AppWidgetManager
import android.os.Build
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.AppState
import app.coroutines.ConfigHolder17
import app.lorlevex.StopTimetableScreen
import app.pins.PinDao
import app.state.AppStateHolder
import app.transit.TransitDetails
import app.ui.AppScreenRule
import app.ui.intArgument
import app.ui.setDestination
import app.ui.stringArgument
import com.cyribex.p.barbuses.R
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetConfigurationActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Pinning a widget from the app's screens, with Robolectric's AppWidgetManager as the launcher: it
 * binds a new widget and sends the request's callback with its id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PinWidgetFromAppTest {
    @get:Rule val screen = AppScreenRule()
    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
    /**
     * The shadow of the real manager, used both to allow pinning and to read what it draws for an
     * id.
     */
    private val home = shadowOf(AppWidgetManager.getInstance(screen.app))
    /**
     * Saved before any test changes it, so tearDown can put it back.
     */
    private val sdk = Build.VERSION.SDK_INT

    @Before
    fun setUp() {
        // The same app state as PlacedWidgets builds, provided as an already-computed lazy.
        AppStateHolder.provider.value = lazyOf(WidgetSetupAction(screen.app, 0).invoke() as AppState)
        // Without this the shadow reports pinning as unsupported.
        home.setRequestPinAppWidgetSupported(true)
        // Keeps each provider from also drawing the other providers' widgets.
        PlacedWidgets.deliverToComponentOnly(screen.app)
    }

    @After
    fun tearDown() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    @Test
    fun theRouteStopTimetablesPinActionPinsItsWidgetWhichTheCallbackSavesAndDraws() {
        screen.setDestination(
            "route_stop_timetable/{transportType}/{routeId}/{stopId}", "route_stop_timetable/Bus/1/1",
            listOf(stringArgument("transportType"), intArgument("routeId"), intArgument("stopId")),
        ) { TransitDetails({}, {}) }
        // The stop name appearing shows the timetable has loaded, and only then does the menu hold
        // the pin entry.
        screen.waitFor("Вокзал")

        // Back, the stop's board, the menu.
        screen.compose.onAllNodes(buttons)[2].performClick()
        screen.compose.onNodeWithText("Add widget to home screen").performClick()

        // From Android 15 the launcher's callback is the pinned broadcast, which saves the request for the new widget.
        val pins = { runBlocking { (ConfigHolder17.config.value.value as PinDao).pinRequests.first() } }
        screen.settle { pins().isNotEmpty() }
        // entries.single fails if the callback saved nothing or saved more than one widget.
        val (id, saved) = pins().entries.single()
        assertEquals(listOf("brest", "Bus", 1.toShort(), 1.toShort()), listOf(saved.cityId, saved.stops.name, saved.routeId, saved.stopId))
        // The widget is drawn asynchronously after the save, so this polls until its stop name
        // shows.
        screen.settle { home.getViewFor(id)?.findViewById<TextView>(R.id.stop_name)?.text == "Вокзал" }
    }

    @Test
    fun belowAndroid15TheStopBoardsPinActionStartsItsConfigurationWithTheRequest() {
        // Android 14, which takes the path that starts the configuration activity.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 34)
        // The stop board screen, whose menu offers pinning the stop's board.
        screen.setDestination("timetable_board/{stopId}", "timetable_board/1", listOf(intArgument("stopId"))) { StopTimetableScreen({}, {}) }
        screen.waitFor("Вокзал")

        // Back, pin the stop, the menu.
        screen.compose.onAllNodes(buttons)[2].performClick()
        screen.compose.onNodeWithText("Add widget to home screen").performClick()

        // peek leaves the intent in place, so it can be read again once settle sees it.
        val started = { shadowOf(screen.app).peekNextStartedActivity() }
        screen.settle { started() != null }
        val intent = started()!!
        assertEquals(StopTimetableBoardWidgetConfigurationActivity::class.java.name, intent.component!!.className)
        assertEquals("com.example.p.barbuses.action.WIDGET_PINNED", intent.action)
        // The single-letter extras carry the widget kind, the city and the stop; a missing stop
        // would read as the default 0.
        assertEquals(listOf("StopTimetableBoard", "brest", 1.toShort()), listOf(intent.getStringExtra("a"), intent.getStringExtra("b"), intent.getShortExtra("e", 0)))
        // A positive id shows that the shadow allocated a widget before the configuration was
        // started.
        assertEquals(true, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) > 0)
    }
}
