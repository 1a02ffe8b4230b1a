/*
 * Runs one of several click actions, chosen by an index fixed at construction, and casts the three
 * captured values to what that index needs. Branches that log analytics do so after their effect,
 * and a logging failure is recorded but never rethrown. The secondary constructor fixes the
 * permission refresh and reorders its parameters into the primary's target-then-state order.
 */
package app.actions

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.analytics.AnalyticsHolder
import app.core.TabEvents
import app.flow.IntValue
import app.logging.CrashLogger
import app.nav.NavRoutes
import app.timetable.model.MainTab
import app.timetable.model.RouteRef
import app.timetable.model.TransportType
import app.transit.RouteViewModel
import transport.ui.StopsViewModel

/**
 * A click action on [context] with what it captured ([target], [state]), chosen by [index]: the
 * roles of the R8-merged app/actions/ActionRunner.java that the screens in the build use, moved here
 * under the name their callers use: 0, the home menu's "rate the app" (the store's page of the app,
 * or [target] gets the message that none opened; the menu [state] closes); 1, a home tab chosen
 * ([target]) in the tab graph of [context]: it is shown, with the state of the tabs kept, and
 * [state]'s onTabClick hears of it; 2, a pinned route of the My tab (the route's type and id
 * entries) opens the route; 3, the battery-optimisation ([state]) and exact-alarm ([target])
 * permissions of the app read again (the home screen's prompts); 5, a route of the search's results
 * (its type and ref entries) opens the route.
 */
class ActionRunner(private val context: Any?, private val target: Any?, private val state: Any?, private val index: Int) : d8.a_2 {
    /** This constructor always selects case 3, the permission status refresh. */
    constructor(context: Context, state: MutableState<Any?>, target: MutableState<Any?>) : this(context, target, state, 3)

    /**
     * The casts to function and state types are unchecked, so a wrong capture fails only when the
     * action runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Indexes 0, 1, 2, 3 and 5 are handled; any other, including 4, throws
        // IllegalArgumentException.
        when (index) {
            0 -> {
                val context = context as Context
                // Opens the store page for this app's own package.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                // Without an app that handles the store link, startActivity throws; the error is
                // recorded and the target callback gets an IntValue message, so the click does not
                // crash.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    CrashLogger.record(e)
                    (target as (Any?) -> Any?).invoke(IntValue(2131624065))
                }
                (state as MutableState<Any?>).value = false
                // The menu state has already been closed, whether or not the store opened.
                try {
                    AnalyticsHolder.analytics.logEvent("b_menu_rate_click", null)
                } catch (e: Exception) {
                    CrashLogger.log("Failed to log the event=b_menu_rate_click.", e)
                }
                return Unit
            }
            1 -> {
                val tab = target as MainTab
                // This branch requires context to be a NavController and state a MainScreenState;
                // other types throw ClassCastException.
                val route = NavRoutes.routeFor(tab)
                val navController = context as NavController
                // Navigation happens before the tab callback, so the callback sees the new route.
                navController.navigate(route, navOptions(ActionHandler(navController, 0)))
                (state as MainScreenState).onTabClick.invoke(tab)
                // The event name and its bundle both come from the tab event pair.
                val (name, bundle) = TabEvents.forTab(tab)
                try {
                    AnalyticsHolder.analytics.logEvent(name, bundle)
                } catch (e: Exception) {
                    CrashLogger.log("Failed to log the event=$name.", e)
                }
                return Unit
            }
            2 -> {
                // Both captured values are map entries and only their keys are read: the transport
                // type from target, the route from state.
                val transportType = (target as Map.Entry<*, *>).key as TransportType
                // The route id is narrowed to a short.
                val sequence = ((state as Map.Entry<*, *>).key as RouteRef).id
                RouteViewModel.openRoute(context as RouteViewModel, transportType, sequence)
                return Unit
            }
            3 -> {
                val context = context as Context
                // Both permission flags are read again on each run. Below API 31 there is no
                // exact-alarm permission to check, so that flag is set to true.
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                (state as MutableState<Any?>).value = powerManager.isIgnoringBatteryOptimizations(context.packageName)
                (target as MutableState<Any?>).value =
                    if (Build.VERSION.SDK_INT >= 31) (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms() else true
                return Unit
            }
            // Forwards both entries' keys, target's first, to the view model's route-click
            // callback.
            5 -> {
                (context as StopsViewModel).onRouteClick.invoke((target as Map.Entry<*, *>).key, (state as Map.Entry<*, *>).key)
                return Unit
            }
            else -> throw IllegalArgumentException("ActionRunner kind $index")
        }
    }
}
