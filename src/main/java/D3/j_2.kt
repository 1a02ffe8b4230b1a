/*
 * Renders the My tab behind one static composable entry point: each tab callback turns a chosen
 * route, stop or viewed route stop into the event type that one of the host's navigation callbacks
 * takes, and the scaffold padding is passed straight through.
 */
package D3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.cache.keys.RouteSelectedEvent
import app.cache.keys.WidgetConfig
import app.timetable.model.SortKey
import app.transit.MyTab
import bridge.Call

/** The home screen's My tab under the minified name its pane calls (app/actions/MyTabContent). */
object j_2 {
    /**
     * The tab ([MyTab]): a route goes to [openRoute] (its stops), a viewed route stop to
     * [openRouteStop] (its timetable), a stop to [openStop] (its board); the tab shows no trips
     * ([openTrip]).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        padding: PaddingValues, scroll: S.K1_2, openRoute: d8.c_2, openRouteStop: d8.c_2, openStop: d8.c_2, openTrip: d8.c_2,
        composer: Composer, changed: Int,
    ) = Call.composable(composer) {
        // Each lambda copies only the fields its event needs: a route's transport type and id, a
        // stop's id, or a route stop's route, sequence and stop index.
        MyTab(
            { openRoute(RouteSelectedEvent(it.transportType, it.routeId)) },
            { openStop(SortKey(it.id)) },
            { openRouteStop(WidgetConfig(it.route, it.sequence, it.stopIndex)) },
            padding,
        )
    }
}
