/*
 * Groups the arrivals of one transport type and direction, with a numeric key that serves as a
 * stable list id. For example, ordinal 2 and sequence 5 give 2 * 32767 + 5 = 65539. Keys of
 * different types stay apart while sequences stay within 0 to 32766.
 */
package app.widget3;

import app.timetable.model.Arrival;
import app.timetable.model.RouteLabel;
import app.timetable.model.TransportType;

import java.util.List;

public final class RouteGroup {
    public final RouteLabel direction;
    public final List<Arrival> stops;
    public final long sortKey;
    public final TransportType route;

    public RouteGroup(TransportType route, RouteLabel direction, List<Arrival> stops) {
        this.route = route;
        this.direction = direction;
        this.stops = stops;
        // Stable id: transport type first, then the direction within it
        this.sortKey = (long) route.ordinal() * 32767 + direction.getSequence();
    }
}
