/*
 * Runs the click action chosen by index. Index 4 builds a route-info event from the tapped
 * interval, the route's rank and the view model's transport type, route and stop ids, and passes
 * it to the arrival-click callback. It then logs an analytics event that carries the same three
 * ids.
 */
package app.actions;

import android.os.Bundle;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;
import app.timetable.model.RankedRoute;
import app.timetable.model.TimetableInterval;
import app.widget4.RouteStopViewModel;
import app.widget4.WidgetRouteInfo;

import java.util.Map;

/**
 * A click action of a compiled screen; index selects it. This is the role of the R8-merged
 * app/actions/ActionRunner.java that the screens in the build use, moved here under the name its
 * callers use: 4 is a tap on a departure of the route-stop timetable (its trip opens).
 */
public final class ClickAction implements d8.a_2 {
    public final int index;
    public final Object state;
    public final Object target;
    public final Object context;

    /**
     * The constructor order is context, target, state, index, which differs from the field order;
     * callers must match it.
     */
    public ClickAction(Object context, Object target, Object state, int i) {
        this.index = i;
        this.context = context;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 4:
                // target must be a map entry whose key is the tapped interval; state is the ranked
                // route that supplies the rank.
                TimetableInterval timetableInterval = (TimetableInterval) ((Map.Entry) this.target).getKey();
                RankedRoute rankedRoute = (RankedRoute) this.state;
                RouteStopViewModel routeStopViewModel = (RouteStopViewModel) this.context;
                routeStopViewModel.callbacks.arrivalClicks.g(new WidgetRouteInfo(rankedRoute.getRank(), timetableInterval, routeStopViewModel.transportType, routeStopViewModel.routeId, routeStopViewModel.stopId));
                // Capacity 3 matches the three keys put below.
                Bundle bundle = new Bundle(3);
                // The transport type is logged by its ordinal, so reordering that enum changes the
                // logged values.
                bundle.putInt("transportType", routeStopViewModel.transportType.ordinal());
                bundle.putShort("routeId", routeStopViewModel.routeId);
                bundle.putShort("stopId", routeStopViewModel.stopId);
                // A logging failure is recorded and swallowed, so the click event already sent
                // stands.
                try {
                    AnalyticsHolder.analytics.a.zza("b_route_stop_timetable_arrival_click", bundle);
                } catch (Exception e4) {
                    CrashLogger.instance.log("Failed to log the event=b_route_stop_timetable_arrival_click.", e4);
                }
                return Q7.w_2.a;
            default:
                // Any index other than 4 throws, with the index in the message.
                throw new IllegalArgumentException("ClickAction index " + this.index);
        }
    }
}
