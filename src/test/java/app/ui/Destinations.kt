/*
 * Helpers for screens opened as navigation destinations, and a clock rule. setDestination builds a
 * NavHost with an empty start and the tested pattern, then navigates to the concrete route once
 * composed, so the arguments arrive through the back stack. FixedClock moves the default time zone
 * so the local wall time reads a chosen weekday and time, and puts the old zone back when the test
 * finishes.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * Shows [content] as the nav graph's destination [pattern] (its arguments given by [arguments]),
 * opened at [route] from an empty start, so its view model gets the arguments from its back stack
 * entry as the app's navigation hands them over.
 */
fun AppScreenRule.setDestination(pattern: String, route: String, arguments: List<NamedNavArgument>, content: @Composable () -> Unit) =
    setContent {
        val navController = rememberNavController()
        NavHost(navController, startDestination = "start") {
            // The empty start means the tested destination is pushed by navigate with a real
            // route, instead of being the start with no argument values.
            composable("start") {}
            composable(pattern, arguments) { content() }
        }
        // Keyed on route, so it navigates once and not again on recomposition.
        LaunchedEffect(route) { navController.navigate(route) }
    }

/** A string argument and an integer argument of a destination. */
fun stringArgument(name: String) = navArgument(name) { type = NavType.StringType }
fun intArgument(name: String) = navArgument(name) { type = NavType.IntType }

/**
 * The app's clock (Calendar, in the default time zone) fixed at a day and time: the default time
 * zone moves so that the local time is that now (it goes on running); it moves back after the test.
 */
class FixedClock : TestWatcher() {
    /**
     * Captured when the rule is made, before set changes the default, so finished can restore it.
     */
    private val zone = TimeZone.getDefault()

    /** Today's local date and time at [hour]:[minute] on the next [weekday] (Calendar.MONDAY ..), today included. */
    fun set(weekday: Int, hour: Int, minute: Int): Calendar {
        val now = System.currentTimeMillis()
        val target = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = now
            // Steps forward one UTC day at a time; if today is already that weekday, it does not
            // move.
            while (get(Calendar.DAY_OF_WEEK) != weekday) add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }
        // The offset is the target minus now, in milliseconds. If it is 08:00 UTC and the target
        // is 10:00, the offset is 7,200,000, so local time now reads 10:00 and keeps running from
        // there.
        val zone = SimpleTimeZone((target.timeInMillis - now).toInt(), "Fixed")
        TimeZone.setDefault(zone)
        // Returns a calendar in the new zone, which shows the target time.
        return Calendar.getInstance(zone)
    }

    override fun finished(description: Description) = TimeZone.setDefault(zone)
}
