/*
 * Renders navigation destinations' content as four-argument composable functions, choosing the
 * screen by kind and casting the two captured values to that screen's inputs. Kinds 1 and 2
 * remember the action they pass to their screen in the composer's slot table, inside a replace
 * group, and rebuild it only when a captured instance changes. The other kinds wrap a screen call,
 * turning each captured navigation function into a one-argument callback.
 */
package app.actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.compose.content.dateTimeSection
import app.nav.state.NavGraphNode
import app.lorlevex.StopSection
import app.navigation.Navigator
import app.transit.TransitScreen
import app.widget2.NavGraphBuilderAction
import app.widget2.RouteStopViewModel
import app.widget3.ConfigurationAction
import app.widget3.TimetableViewModel
import app.arrivals2.StopScreens
import app.info.InfoScreen
import app.lorlevex.StopTimetableScreen
import app.pages.TransitDestination
import app.screens.NavigationScreen
import app.transit.TransitDetails
import bridge.Call
import routes.RoutesRepository

/**
 * Composable content of navigation destinations; [kind] selects which one is rendered. The roles
 * of the R8-merged app/actions/ComposeContentLambda.kt that the screens in the build use, moved here
 * under the name their callers use: 0, the home screen's Routes tab (the route search, [first] the
 * scaffold's padding, [second] the navigation to the optimal routes, app.routes.NavLambda). Mended:
 * the padding was cast to app.layout.LayoutData, which the tab graph (MainTabsContent) never hands
 * it. 1 and 2, the widget configurations' stop picks, the route-stop widget's and the stop board's.
 * The root nav graph's destinations
 * (app/actions/AppNavGraph: [first] and [second] its navigations): 3 the settings list (to the My
 * tab's sections, to the theme), 6 the route-stop timetable (a departure's trip, the stop's
 * board), 7 the route stops (a stop's timetable, an arrival's trip), 8 the search (a route's
 * stops, a stop's board), 9 the stop board (an arrival's trip, a route's stops), 10 the optimal
 * routes (a route's details; [second] the nav controller) of the query the Routes tab searched.
 */
class ComposeContentLambda(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every navigation callback goes through this unchecked cast, so a captured value that is not
     * a one-argument function fails only when the screen fires it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun navigate(navigation: Any?, event: Any?) {
        (navigation as (Any?) -> Any?).invoke(event)
    }

    /** p3 is always the Composer. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // The padding and navigator casts throw ClassCastException at composition if other types
        // are captured.
        0 -> Call.composable(p3 as Composer) {
            dateTimeSection(
                first as PaddingValues,
                second as Navigator,
            )
        }

        1 -> {
            val composer = p3 as Composer
            // The fixed group key scopes the remembered slot to this branch; start and end must
            // stay paired, or the composer's group structure breaks.
            composer.startReplaceGroup(-1518656693)
            val viewModel = first as RouteStopViewModel
            val stop = second as S1.z_2
            // Recreated only when one of the captured values changes.
            val changed = composer.changedInstance(viewModel) or composer.changedInstance(stop)
            var action = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been written, so the first composition
            // always builds the action.
            if (changed || action === Composer.Empty) {
                action = NavGraphBuilderAction(viewModel, stop)
                composer.updateRememberedValue(action)
            }
            // The group is closed before StopSection is called, so the screen's own groups are not
            // nested inside it.
            composer.endReplaceGroup()
            StopSection(
                action as NavGraphBuilderAction,
                composer,
                0,
            )
        }

        2 -> {
            val composer = p3 as Composer
            composer.startReplaceGroup(-522119855)
            val viewModel = first as TimetableViewModel
            val data = second as NavGraphNode
            // Using or rather than || evaluates both changedInstance calls, so each one records
            // its value in the slot table on every pass.
            val changed = composer.changedInstance(viewModel) or composer.changedInstance(data)
            var action = composer.rememberedValue()
            if (changed || action === Composer.Empty) {
                action = ConfigurationAction(viewModel, data, 1)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()
            TransitScreen(
                action as ConfigurationAction,
                composer,
                0,
            )
        }

        // NavigationScreen takes the composer and the changed flag directly, and both of its
        // callbacks take no argument.
        3 -> NavigationScreen(first as () -> Unit, second as () -> Unit, p3 as Composer, 0)

        6 -> Call.composable(p3 as Composer) {
            TransitDetails({ navigate(first, it) }, { navigate(second, it) })
        }

        7 -> Call.composable(p3 as Composer) {
            StopScreens.TabsScreen({ navigate(first, it) }, { navigate(second, it) })
        }

        8 -> Call.composable(p3 as Composer) {
            InfoScreen({ navigate(first, it) }, { navigate(second, it) })
        }

        9 -> Call.composable(p3 as Composer) {
            StopTimetableScreen({ navigate(first, it) }, { navigate(second, it) })
        }

        // The query must be non-null when this destination composes, or !! throws
        // NullPointerException; the navigator is taken from first.
        10 -> Call.composable(p3 as Composer) {
            TransitDestination(RoutesRepository.instance.query.value!!, first as app.navigation.Navigator)
        }

        else -> throw IllegalArgumentException("ComposeContentLambda kind $kind")
    }
}
