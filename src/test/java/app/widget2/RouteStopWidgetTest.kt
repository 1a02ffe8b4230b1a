/*
 * Tests the route-stop widget through a PlacedWidgets host. A test places a provider instance,
 * configures it with a PinRequest, requests an update and settles, then reads the views the host
 * holds. The stored configs are read through ConfigHolder17's PinDao. The deleted, restored and
 * enabled cases send the system's widget broadcasts straight to the provider. Each test has its
 * own host, closed afterwards.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import app.city.ArrivalsRepository
import app.city.CityResolverHolder
import app.coroutines.ConfigHolder17
import app.pins.PinDao
import app.time.DateTimeCompanion
import app.timetable.model.CityId
import app.timetable.model.PinRequest
import app.timetable.model.TimetableSlot
import app.timetable.model.TransportType
import app.widgets.PlacedWidgets
import app.di.TestServices
import com.cyribex.p.barbuses.R
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider
import com.cyribex.p.barbuses.app.widgets.routestop.RouteStopAlarmTimeTickReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The route-stop widget: bus 1 at Вокзал (stop 1) in Brest, drawn by RouteLorleVexProvider. */
@RunWith(RobolectricTestRunner::class)
class RouteStopWidgetTest {
    private lateinit var widgets: PlacedWidgets
    private val bus1AtVokzal = PinRequest("brest", TransportType.Bus, 1, 1)

    @Before
    fun setUp() {
        // A new host for each test, so widget ids and views do not carry over.
        widgets = PlacedWidgets()
    }

    @After
    fun tearDown() = widgets.close()

    /**
     * Fails through !! if the widget has no view or lacks that TextView.
     */
    private fun text(id: Int, view: Int) = widgets.view(id)!!.findViewById<TextView>(view)!!.text.toString()

    @Test
    fun aPlacedWidgetShowsTheNextDeparture() {
        val id = widgets.place(RouteLorleVexProvider::class.java)
        widgets.configure(id, bus1AtVokzal)

        // The redraw is requested explicitly, so configure alone is not relied on to draw.
        RouteLorleVexUpdater.requestUpdate(widgets.context, intArrayOf(id))
        widgets.settle()

        // The expected departure is computed from the same timetable and resolver at the current
        // time, so no departure time is written into the test.
        val next = runBlocking {
            val variant = TestServices.timetable(TimetableSlot.A).getRoute(TransportType.Bus, 1, true)
            CityResolverHolder.holder.value.fetchArrivals(CityId("brest"), DateTimeCompanion.now(), 1, variant)
        }
        // The home screen shows the smallest of the sizes: the short layout.
        assertEquals(next.departure.toString(), text(id, R.id.departure_time))
        assertEquals("Bus 1", text(id, R.id.route_name))
        assertEquals("Вокзал", text(id, R.id.stop_name))
        assertEquals("Вокзал — Восток", text(id, R.id.route_direction))
    }

    @Test
    fun aWidgetWithoutConfigAsksForAStopUntilItHasOne() {
        val id = widgets.place(RouteLorleVexProvider::class.java)

        RouteLorleVexUpdater.requestUpdate(widgets.context, intArrayOf(id))
        widgets.settle()

        // With no config, the announcement asks for a stop.
        assertEquals(widgets.context.getString(R.string.widget_error_no_stop), text(id, R.id.textAnnouncements))
        // Configured, it is drawn anew over what the home screen shows: the request is gone.
        widgets.configure(id, bus1AtVokzal)
        RouteLorleVexUpdater.requestUpdate(widgets.context, intArrayOf(id))
        widgets.settle()
        // After configuring, the redrawn layout has no announcements view at all.
        assertEquals(null, widgets.view(id)!!.findViewById<TextView>(R.id.textAnnouncements))
        assertEquals("Bus 1", text(id, R.id.route_name))
    }

    @Test
    fun aCityWithoutDataShowsNoData() {
        val id = widgets.place(RouteLorleVexProvider::class.java)
        // The test services hold no downloaded data for this city.
        widgets.configure(id, PinRequest("baranavicy", TransportType.Bus, 1, 1))

        RouteLorleVexUpdater.requestUpdate(widgets.context, intArrayOf(id))
        widgets.settle()

        assertEquals(widgets.context.getString(R.string.widget_error_no_data), text(id, R.id.textAnnouncements))
    }

    @Test
    fun deletingAWidgetDropsItsConfig() {
        val kept = widgets.place(RouteLorleVexProvider::class.java)
        val deleted = widgets.place(RouteLorleVexProvider::class.java)
        widgets.configure(kept, bus1AtVokzal)
        widgets.configure(deleted, bus1AtVokzal)

        widgets.context.sendBroadcast(
            Intent(widgets.context, RouteLorleVexProvider::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, deleted),
        )
        widgets.settle()

        val configs = runBlocking { (ConfigHolder17.config.value.value as PinDao).pinRequests.first() }
        // Only the kept widget's config remains.
        assertEquals(setOf(kept), configs.keys)
    }

    @Test
    fun tappingTheWidgetOpensItsRouteStopInTheApp() {
        val id = widgets.place(RouteLorleVexProvider::class.java)
        widgets.configure(id, bus1AtVokzal)
        RouteLorleVexUpdater.requestUpdate(widgets.context, intArrayOf(id))
        widgets.settle()

        widgets.view(id)!!.performClick()

        // The shadow context records the activity that the click launched.
        val opened = shadowOf(widgets.context).nextStartedActivity
        assertEquals("com.example.p.barbuses.action.VIEW_ROUTE_STOP", opened.action)
        // The data URI carries the transport type, the two numbers and the city.
        assertEquals("app://Bus/1/1/brest", opened.dataString)
        assertEquals("com.cyribex.p.barbuses.main.MainActivity", opened.component!!.className)
    }

    @Test
    fun restoredWidgetsKeepTheirConfigsUnderTheirNewIds() {
        // The config is stored under the old id 7 without placing a widget.
        widgets.configure(7, bus1AtVokzal)
        // The restored widget is on the home screen, which the restore redraws.
        widgets.bind(12, RouteLorleVexProvider::class.java)

        widgets.context.sendBroadcast(
            Intent(widgets.context, RouteLorleVexProvider::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, intArrayOf(7))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(12)),
        )
        widgets.settle()

        val configs = runBlocking { (ConfigHolder17.config.value.value as PinDao).pinRequests.first() }
        // The config has moved from 7 to 12, and 7 is gone.
        assertEquals(setOf(12), configs.keys)
    }

    @Test
    fun theFirstWidgetTurnsTheMinuteTickOn() {
        val tick = ComponentName(widgets.context, RouteStopAlarmTimeTickReceiver::class.java)

        widgets.context.sendBroadcast(Intent(widgets.context, RouteLorleVexProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        widgets.settle()

        // The ENABLED broadcast turns on the tick receiver's component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, widgets.context.packageManager.getComponentEnabledSetting(tick))
    }
}
