package app.routes.table

import androidx.compose.runtime.Composer
import app.screens.ShowTimetable
import app.trips.TripScreen
import bridge.Call

/**
 * The bodies of the nav graph's destinations without arguments of their own (app/actions/AppNavGraph
 * names them; no file holds them): the timetable versions (timetable), the day shifts (day_shifts)
 * and the trip (route_trip/..., a dialog: its body gets only the back stack entry). Their compiled
 * twins are app/transit4's TransitComposables, PanelContent and OverlayContent.
 */
object ScreenBodies {
    @JvmField val timetableBody = e0.a_2(-1351426352, Body(0), false)
    @JvmField val dayShiftsBody = e0.a_2(-1351426353, Body(1), false)
    @JvmField val transportBody = e0.a_2(-1351426354, TripBody(), false)
}

private class Body(private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        Call.composable(composer as Composer) {
            if (kind == 0) ShowTimetable() else z3.c_2.DayShiftsScreen()
        }
        return Unit
    }
}

private class TripBody : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(entry: Any?, composer: Any?, changed: Any?): Any {
        Call.composable(composer as Composer) { TripScreen() }
        return Unit
    }
}
