/*
 * Immutable holder for one widget route selection: a TimetableInterval, its transport type, route
 * and stop ids as shorts, and an int index. The constructor takes the index first, then the
 * interval, type, route id and stop id.
 */
package app.widget4;

import app.timetable.model.TimetableInterval;
import app.timetable.model.TransportType;

public final class WidgetRouteInfo {
    public final TimetableInterval route;
    public final TransportType transportType;
    public final short routeId;
    public final short stopId;
    public final int index;

    public WidgetRouteInfo(int i, TimetableInterval timetableInterval, TransportType transportType, short s, short s2) {
        this.transportType = transportType;
        this.routeId = s;
        this.stopId = s2;
        this.route = timetableInterval;
        this.index = i;
    }
}
