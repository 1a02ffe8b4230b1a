/*
 * Argument keys and path builder for the route stop timetable destination.
 */
package app.transit4;

import app.transit3.Alignments;
import app.nav.state.NavArgument;
import app.timetable.model.TransportType;

import app.collections.CollectionUtils;

import java.util.List;

public abstract class RouteStopTimetableRoutes extends Alignments {
    public static final List keys =
            CollectionUtils.listOf(new NavArgument[]{
                TransitKeys.cityIdParam,
                TransitKeys.transportTypeParam,
                TransitKeys.routeIdParam,
                TransitKeys.stopIdParam
            });

    /**
     * Builds route_stop_timetable/<type name>/<s>/<s2>, so s 12 and s2 7 end in /12/7; negative
     * shorts print with a minus sign.
     */
    public static String path(TransportType transportType, short s, short s2) {
        return "route_stop_timetable/"
                + transportType.name()
                + "/"
                + ((int) s)
                + "/"
                + ((int) s2);
    }
}
