/*
 * Tests of WidgetPinnedBroadcastReceiver, the launcher's callback after a pin from the app. Each
 * test places a widget without a config, then sends the receiver an explicit broadcast with the
 * pin's extras and the new id. For the pinned action the matching store is expected to save the
 * config under that id, and the widget is expected to be redrawn with the stop's name. Any other
 * action is expected to leave the store empty. deliver settles before and after sending, so the
 * first drawing and the callback's own work do not overlap.
 */
package app.widgets

import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import app.coroutines.ConfigHolder15
import app.coroutines.ConfigHolder17
import app.pins.PinDao
import app.pins.StopDao
import com.cyribex.p.barbuses.R
import com.cyribex.p.barbuses.app.widgets.WidgetPinnedBroadcastReceiver
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher's callback after a pin from the app: WidgetPinnedBroadcastReceiver with the new widget's id. */
@RunWith(RobolectricTestRunner::class)
class WidgetPinnedReceiverTest {
    private lateinit var widgets: PlacedWidgets

    @Before
    fun setUp() {
        widgets = PlacedWidgets()
    }

    @After
    fun tearDown() = widgets.close()

    /**
     * The extras become a Bundle through bundleOf, so each value keeps its type; the short route
     * and stop ids stay shorts.
     */
    private fun deliver(action: String, vararg extras: Pair<String, Any>) {
        // The new widget's first drawing (without a configuration) is done before the callback.
        widgets.settle()
        // The receiver is named by component, so it gets the broadcast whatever its filter.
        widgets.context.sendBroadcast(
            Intent(action).setComponent(ComponentName(widgets.context, WidgetPinnedBroadcastReceiver::class.java)).putExtras(bundleOf(*extras)),
        )
        widgets.settle()
    }

    private fun text(id: Int, view: Int) = widgets.view(id)!!.findViewById<TextView>(view)!!.text.toString()

    /**
     * The first emission of the route-stop configs, keyed by widget id.
     */
    private fun routeStops() = runBlocking { (ConfigHolder17.config.value.value as PinDao).pinRequests.first() }

    @Test
    fun aPinnedRouteStopWidgetIsSavedUnderItsIdAndDrawn() {
        // Placed but not configured, as a launcher leaves a pinned widget before the callback.
        val id = widgets.place(RouteLorleVexProvider::class.java)

        // The same extras that the pin request puts in its callback for a route-stop widget.
        deliver(PINNED, "a" to "RouteStop", "b" to "brest", "c" to "Bus", "d" to 1.toShort(), "e" to 1.toShort(), EXTRA_APPWIDGET_ID to id)

        val saved = routeStops()[id]!!
        assertEquals(listOf("brest", "Bus", 1.toShort(), 1.toShort()), listOf(saved.cityId, saved.stops.name, saved.routeId, saved.stopId))
        assertEquals("Вокзал", text(id, R.id.stop_name))
    }

    @Test
    fun aPinnedBoardIsSavedUnderItsIdAndDrawn() {
        val id = widgets.place(StopTimetableBoardWidgetProvider::class.java)

        // A board needs only the kind, the city and the stop, so there are no transport or route
        // extras.
        deliver(PINNED, "a" to "StopTimetableBoard", "b" to "brest", "e" to 1.toShort(), EXTRA_APPWIDGET_ID to id)

        val saved = runBlocking { (ConfigHolder15.config.value.value as StopDao).stopRequests.first() }[id]!!
        assertEquals(listOf("brest", 1.toShort()), listOf(saved.cityId, saved.stopId))
        assertEquals("Вокзал", text(id, R.id.stopNamePlate))
    }

    @Test
    fun anotherActionIsIgnored() {
        val id = widgets.place(RouteLorleVexProvider::class.java)

        // Every extra is in place, so only the action differs from the pinned case.
        deliver("other", "a" to "RouteStop", "b" to "brest", "c" to "Bus", "d" to 1.toShort(), "e" to 1.toShort(), EXTRA_APPWIDGET_ID to id)

        assertTrue(routeStops().isEmpty())
    }

    private companion object {
        /**
         * The action that the pin request's callback carries and that the receiver handles.
         */
        const val PINNED = "com.example.p.barbuses.action.WIDGET_PINNED"
    }
}
