/*
 * Records a route search in the history: the two stops, a date and time, a set of transport types,
 * a limit and a sort direction. Unlike the other entries it has no timestamp and extends no other
 * class. FindRoutesHistoryEntrySerializer builds it through the mask constructor, and the shared
 * serializers array supplies the set's element serializer at slot 3.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.time.DateTime;

import app.timetable.model.TransportType;

import internal.CollectionSerializer;
import internal.SerializationHelpers;

import java.util.HashSet;
import java.util.Set;

@Serializable
public final class FindRoutesHistoryEntry {
    public static final FindRoutesHistoryEntryCompanion Companion = new FindRoutesHistoryEntryCompanion();
    public static final KSerializer[] serializers = new KSerializer[]{
            null,
            null,
            null,
            new CollectionSerializer(TransportType.Companion.serializer(), 2),
            null,
            null
    };
    public final String fromStop;
    public final String toStop;
    public final DateTime dateTime;
    public final Set routes;
    public final int limit;
    public final boolean ascending;

    /**
     * What makes two searches the same in the history: the stops searched between.
     */
    public final java.util.List<Object> getId() {
        // List equality is order-sensitive, so a search from A to B and one from B to A get
        // different ids.
        return java.util.Arrays.asList(fromStop, toStop);
    }

    public FindRoutesHistoryEntry(String fromStop, String toStop, DateTime dateTime, HashSet routes, int limit, boolean ascending) {
        this.fromStop = fromStop;
        this.toStop = toStop;
        this.dateTime = dateTime;
        this.routes = routes;
        this.limit = limit;
        this.ascending = ascending;
    }

    public FindRoutesHistoryEntry(int n, String fromStop, String toStop, DateTime dateTime, Set routes, int limit, boolean ascending) {
        // All six fields are required: mask 63 sets bits 1 through 32. A stream missing only
        // ascending yields 31, which fails.
        if ((n & 63) != 63) {
            SerializationHelpers.throwMissingFieldException(n, 63, FindRoutesHistoryEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fromStop = fromStop;
        this.toStop = toStop;
        this.dateTime = dateTime;
        this.routes = routes;
        this.limit = limit;
        this.ascending = ascending;
    }
}
