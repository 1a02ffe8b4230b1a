/*
 * Robolectric tests of the stop timetable board widget at Brest stop 1, each on a fresh
 * PlacedWidgets. A test places a board, saves its StopRequest under the widget id, then sends the
 * provider's update broadcast and calls settle. It then reads the views that the home screen holds
 * for that id. Bus 1's drawn minutes are checked against what the city repository computes for the
 * same moment, so no departure time is fixed in the test. Further tests drive the list service
 * directly, a city that has no data, deletion of a board, and restore, which moves configs to new
 * ids.
 */
package app.widget3

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import app.city.CityResolverHolder
import app.coroutines.ConfigHolder15
import app.di.TestServices
import app.pins.StopDao
import app.time.DateTimeCompanion
import app.time.TimeUtils
import app.timetable.model.SortKey
import app.timetable.model.StopRequest
import app.timetable.model.TimetableSlot
import app.timetable.model.TransportType
import app.widgets.PlacedWidgets
import com.cyribex.p.barbuses.R
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The stop timetable board widget: the routes at Вокзал (stop 1) in Brest, by StopTimetableBoardWidgetProvider. */
@RunWith(RobolectricTestRunner::class)
class StopBoardWidgetTest {
    /**
     * Built anew for every test because its constructor moves the default time zone and starts a
     * scope; tearDown must close it so neither leaks into the next test.
     */
    private lateinit var widgets: PlacedWidgets

    @Before
    fun setUp() {
        widgets = PlacedWidgets()
    }

    @After
    fun tearDown() = widgets.close()

    /**
     * The !! turns a missing view into a failure here instead of comparing a null text.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The minutes from now to the next two departures of bus 1 from Вокзал, as the repository reckons them. */
    private fun minutesToBus1(): List<String> {
        // One instant serves both the query and the subtraction, so the two differences share a
        // base.
        val now = DateTimeCompanion.now()
        val next = runBlocking {
            val variant = TestServices.timetable(TimetableSlot.A).getRoute(TransportType.Bus, 1, true)
            // Asks for exactly two arrivals, matching the board's arrival_1 and arrival_2 cells.
            CityResolverHolder.holder.value.nearestArrivals("brest", now, SortKey(1), variant, 2, true)
        }
        // Normalized minutes of the departure minus those of now, as text: a departure at 10:20
        // with now at 10:00 gives "20".
        return next.map { (TimeUtils.toNormalizedMinutes(it.departure.time) - TimeUtils.toNormalizedMinutes(now.time)).toString() }
    }

    @Test
    fun aPlacedBoardShowsTheNextArrivalsOfEachRoute() {
        // The widget is bound and configured before the update broadcast, so the provider finds
        // its StopRequest when it draws.
        val id = widgets.place(StopTimetableBoardWidgetProvider::class.java)
        widgets.configure(id, StopRequest("brest", 1))

        // Only this widget id is updated; settle then delivers the broadcast and waits for the
        // drawing work it starts.
        StopTimetableBoardWidgetHelper.sendUpdateBroadcast(widgets.context, intArrayOf(id))
        widgets.settle()

        val board = widgets.view(id)!!
        assertEquals("Вокзал", board.text(R.id.stopNamePlate))
        val list = board.findViewById<ListView>(R.id.stopListView)!!
        // A null convertView makes the adapter build every row afresh, giving one real View per
        // row.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        // single fails both when Bus 1 is missing and when it appears twice.
        val bus1 = rows.single { it.text(R.id.route_id) == "Bus 1" }
        // Expected values come from the repository, so the check holds for any timetable data as
        // long as both sides agree.
        assertEquals(minutesToBus1(), listOf(bus1.text(R.id.arrival_1), bus1.text(R.id.arrival_2)))
        assertEquals("Вокзал — Восток", bus1.text(R.id.stop_name))
    }

    @Test
    fun theListServiceBuildsTheRowsOfAStopAtTheTimeOrNow() {
        // Creates the service and runs its lifecycle up to onCreate, as the system would before
        // binding.
        val service = Robolectric.setupService(StopTimetableBoardWidgetService::class.java)
        // Below Android 12 the board's rows come from this service; without a time they are of now.
        val factory = service.onGetViewFactory(Intent().putExtra("a", "brest").putExtra("b", 1.toShort()))
        // The factory loads its data only here, so count and getViewAt are read after this call.
        factory.onDataSetChanged()

        // Each RemoteViews is inflated into a real View under a throwaway parent so its text can
        // be read.
        val rows = (0 until factory.count).map { factory.getViewAt(it).apply(widgets.context, FrameLayout(widgets.context)) }
        // Compared as a set, so the order of the rows does not matter.
        assertEquals(setOf("Bus 1", "Bus 12", "Route taxi 5", "Trolleybus 2"), rows.map { it.text(R.id.route_id) }.toSet())
        val bus1 = rows.single { it.text(R.id.route_id) == "Bus 1" }
        assertEquals(minutesToBus1(), listOf(bus1.text(R.id.arrival_1), bus1.text(R.id.arrival_2)))
    }

    @Test
    fun aCityWithoutDataShowsTheStopChanged() {
        val id = widgets.place(StopTimetableBoardWidgetProvider::class.java)
        // PlacedWidgets downloads only Brest, so this city has no data to draw from.
        widgets.configure(id, StopRequest("baranavicy", 1))

        StopTimetableBoardWidgetHelper.sendUpdateBroadcast(widgets.context, intArrayOf(id))
        widgets.settle()

        // With no data the board shows the stop-changed message instead of rows.
        assertEquals(widgets.context.getString(R.string.widget_stop_message_changed), widgets.view(id)!!.text(R.id.textAnnouncements))
    }

    @Test
    fun deletingABoardDropsItsConfig() {
        // Two boards with different stops, so the check can tell which config went away.
        val kept = widgets.place(StopTimetableBoardWidgetProvider::class.java)
        val deleted = widgets.place(StopTimetableBoardWidgetProvider::class.java)
        widgets.configure(kept, StopRequest("brest", 1))
        widgets.configure(deleted, StopRequest("brest", 2))

        // The delete broadcast names the provider explicitly, which is the only way it is
        // delivered after deliverToComponentOnly.
        widgets.context.sendBroadcast(
            Intent(widgets.context, StopTimetableBoardWidgetProvider::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, deleted),
        )
        widgets.settle()

        // The first emission of the stored map, which is keyed by widget id.
        val configs = runBlocking { (ConfigHolder15.config.value.value as StopDao).stopRequests.first() }
        // Only the deleted id is dropped; the other board's config stays.
        assertEquals(setOf(kept), configs.keys)
    }

    @Test
    fun restoredBoardsKeepTheirConfigsUnderTheirNewIds() {
        // A config under the old id 7, with no widget bound to that id.
        widgets.configure(7, StopRequest("brest", 1))
        // The restored board is on the home screen, which the restore redraws.
        widgets.bind(12, StopTimetableBoardWidgetProvider::class.java)

        // Old and new ids are paired by position in the two arrays, here 7 to 12.
        widgets.context.sendBroadcast(
            Intent(widgets.context, StopTimetableBoardWidgetProvider::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, intArrayOf(7))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(12)),
        )
        widgets.settle()

        val configs = runBlocking { (ConfigHolder15.config.value.value as StopDao).stopRequests.first() }
        // The config moved to 12, and nothing is left under 7.
        assertEquals(setOf(12), configs.keys)
    }
}
