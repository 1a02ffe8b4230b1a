/*
 * Argument keys and path builder for the route stops destination: path gives route_stops/<type
 * name>/<s>, so s 42 ends in /42.
 */
package app.transit4;

import app.transit3.Alignments;
import app.nav.state.NavArgument;
import app.timetable.model.TransportType;

import app.collections.CollectionUtils;

import java.util.List;

public abstract class RouteStopsRoutes extends Alignments {
    public static final List keys =
            CollectionUtils.listOf(new NavArgument[]{TransitKeys.transportTypeParam, TransitKeys.routeIdParam});

    public static String path(TransportType transportType, short s) {
        return "route_stops/" + transportType.name() + "/" + ((int) s);
    }
}
