/*
 * Records a route in the history: a transport type and a direction number, timestamped through
 * TimedEntry. RouteHistoryEntrySerializer builds it with the mask constructor, which unwraps the
 * decoded RouteRef into direction.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.timetable.model.RouteRef;
import app.timetable.model.TransportType;

import internal.SerializationHelpers;

@Serializable
public final class RouteEvent extends TimedEntry {
    public static final RouteHistoryEntryCompanion Companion = new RouteHistoryEntryCompanion();
    public static final KSerializer[] serializers = new KSerializer[]{
            null,
            TransportType.Companion.serializer(),
            null
    };
    public final TransportType route;
    public final short direction;

    /**
     * What makes two entries the same route in the history: the route, whatever the time.
     */
    public final java.util.List<Object> getId() {
        return java.util.Arrays.asList(route, direction);
    }

    public RouteEvent(TransportType route, short direction) {
        this.route = route;
        this.direction = direction;
    }

    public RouteEvent(int n, long timestamp, TransportType transportType, RouteRef sequence) {
        super(n, timestamp);
        // Mask 6 requires the route and direction bits; bit 1, the timestamp, is optional and
        // handled by the superclass. A stream with only the timestamp gives 1 & 6 = 0 and fails.
        if ((n & 6) != 6) {
            SerializationHelpers.throwMissingFieldException(n, 6, RouteHistoryEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.route = transportType;
        this.direction = sequence.id;
    }
}
