package app.routes.table

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import app.screens.ShowTimetable
import z3.c_2

/** The bodies of the nav graph's destinations (app/actions/AppNavGraph): (scope, entry) content. */
object ScreenBodies {
    /** "timetable": the timetable versions. */
    @JvmField
    val timetableBody = e0.a_2(composableLambdaInstance(-1436421346, false, @Composable { _: AnimatedContentScope, _: NavBackStackEntry -> ShowTimetable() }))

    /** "day_shifts": the city's day shifts. */
    @JvmField
    val dayShiftsBody = e0.a_2(composableLambdaInstance(1307268520, false, @Composable { _: AnimatedContentScope, _: NavBackStackEntry -> c_2.DayShiftsScreen() }))
}
