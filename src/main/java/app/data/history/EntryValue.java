/*
 * Records a route stop in the history: route, sequence and stop index, with a time kept by
 * TimedEntry. New entries use the short constructor and take the current time.
 * RouteStopHistoryEntrySerializer uses the other constructor, passing a presence mask and the
 * decoded RouteRef and SortKey, whose ids are stored.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.timetable.model.RouteRef;
import app.timetable.model.SortKey;
import app.timetable.model.TransportType;

import internal.SerializationHelpers;

@Serializable
public final class EntryValue extends TimedEntry {

    public static final RouteStopHistoryEntryCompanion Companion = new RouteStopHistoryEntryCompanion();
    public static final KSerializer[] serializers = new KSerializer[]{
            null,
            TransportType.Companion.serializer(),
            null,
            null
    };

    public final TransportType route;
    public final short sequence;
    public final short stopIndex;
    /**
     * What makes two entries the same route stop in the history: the route and the stop, whatever the
     * time.
     */
    public final java.util.List<Object> getId() {
        return java.util.Arrays.asList(route, sequence, stopIndex);
    }

    public EntryValue(TransportType route, short sequence, short stopIndex) {
        this.route = route;
        this.sequence = sequence;
        this.stopIndex = stopIndex;
    }

    public EntryValue(int n, long timestamp, TransportType transportType, RouteRef sequence, SortKey stopIndex) {
        super(n, timestamp);
        // Mask 14 covers bits 2, 4 and 8, so route, sequence and stop must all be present; the
        // timestamp bit is left to TimedEntry. A mask of 7 gives 7 & 14 = 6, and construction ends
        // with an exception.
        if ((n & 14) != 14) {
            SerializationHelpers.throwMissingFieldException(n, 14, RouteStopHistoryEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.route = transportType;
        this.sequence = sequence.id;
        this.stopIndex = stopIndex.id;
    }
}
