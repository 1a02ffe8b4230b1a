/*
 * Argument keys and path builder for the route trip destination, whose path has five segments
 * after route_trip.
 */
package app.transit4;

import app.transit3.Alignments;
import app.nav.state.NavArgument;
import app.timetable.model.TimetableInterval;
import app.timetable.model.TransportType;

import app.collections.CollectionUtils;

import java.util.List;

public abstract class RouteTripRoutes extends Alignments {
    public static final List keys =
            CollectionUtils.listOf(new NavArgument[]{
                TransitKeys.transportTypeParam,
                TransitKeys.routeIdParam,
                TransitKeys.timetableIntervalParam,
                TransitKeys.stopIdParam,
                TransitKeys.tripIndexParam
            });

    public static String path(
            int index, TimetableInterval timetableInterval, TransportType transportType, short s, short s2) {
        // The interval is packed into one long, with the start in the high 32 bits and the end
        // inclusive in the low 32 bits. The end is masked so a negative value cannot sign-extend
        // over the start. For example, start 1 and end 2 give 4294967298.
        return "route_trip/"
                + transportType.name()
                + "/"
                + ((int) s)
                + "/"
                + ((((long) timetableInterval.getStart()) << 32) | (4294967295L & timetableInterval.getEndInclusive()))
                + "/"
                + ((int) s2)
                + "/"
                + index;
    }
}
