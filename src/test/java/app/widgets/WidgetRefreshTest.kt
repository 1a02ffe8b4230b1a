/*
 * Places one route-stop widget and one stop timetable board widget through PlacedWidgets,
 * configures both for Brest stop 1 (the route-stop one also for bus route 1), and checks that each
 * refresh path draws both. setUp must place and configure the widgets before a test runs, and
 * tearDown closes the holder. Each test triggers a refresh, then calls settle() so the pending
 * work finishes before the views are read.
 */
package app.widgets

import android.content.Intent
import android.widget.TextView
import app.timetable.model.PinRequest
import app.timetable.model.StopRequest
import app.timetable.model.TransportType
import com.cyribex.p.barbuses.R
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider
import com.cyribex.p.barbuses.app.widgets.routestop.RouteStopAlarmTimeTickReceiver
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Redrawing every widget of both kinds: the app state's refresh actions and the minute tick. */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    private lateinit var widgets: PlacedWidgets
    /**
     * Widget ids returned by place(), kept so each widget can be configured and later have its
     * view read.
     */
    private var routeStop = 0
    private var board = 0

    @Before
    fun setUp() {
        widgets = PlacedWidgets()
        routeStop = widgets.place(RouteLorleVexProvider::class.java)
        widgets.configure(routeStop, PinRequest("brest", TransportType.Bus, 1, 1))
        board = widgets.place(StopTimetableBoardWidgetProvider::class.java)
        widgets.configure(board, StopRequest("brest", 1))
    }

    @After
    fun tearDown() = widgets.close()

    private fun assertBothDrawn() {
        assertEquals("Bus 1", widgets.view(routeStop)!!.findViewById<TextView>(R.id.route_name)!!.text.toString())
        assertEquals("Вокзал", widgets.view(board)!!.findViewById<TextView>(R.id.stopNamePlate)!!.text.toString())
    }

    @Test
    fun theAppStatesRefreshActionsRedrawBothKinds() {
        // Placing and configuring the widgets leaves no drawn view, so only the refresh below can
        // produce one.
        assertNull(widgets.view(routeStop))
        assertNull(widgets.view(board))

        widgets.appState.routeStopUpdateAction()
        widgets.appState.stopTimetableBoardUpdateAction()
        widgets.settle()

        assertBothDrawn()
    }

    @Test
    fun theMinuteTickRedrawsBothKinds() {
        // The receiver is created and called directly, so no broadcast delivery is involved, and
        // the action string is passed as it stands.
        RouteStopAlarmTimeTickReceiver().onReceive(widgets.context, Intent("com.example.p.barbuses.ALARM_TIME_TICK"))
        widgets.settle()

        assertBothDrawn()
    }
}
