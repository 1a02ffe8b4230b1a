/*
 * Records a stop in the history as a short stop code, timestamped through TimedEntry.
 * StopHistoryEntrySerializer builds it with the mask constructor from a decoded SortKey.
 */
package app.data.history;

import kotlinx.serialization.Serializable;

import app.timetable.model.SortKey;

import internal.SerializationHelpers;

@Serializable
public final class StopHistoryEntry extends TimedEntry {
    public static final StopHistoryEntryCompanion Companion = new StopHistoryEntryCompanion();
    public final short stopCode;

    /**
     * What makes two entries the same stop in the history: the stop, whatever the time.
     */
    public final java.util.List<Object> getId() {
        return java.util.Arrays.asList(stopCode);
    }

    public StopHistoryEntry(short stopCode) {
        super();
        this.stopCode = stopCode;
    }

    public StopHistoryEntry(int n, long timestamp, SortKey stopId) {
        super(n, timestamp);
        // Bit 2 marks the stop as read. A mask of 1 (timestamp only) fails, while 2 passes and
        // takes the current time.
        if ((n & 2) != 2) {
            SerializationHelpers.throwMissingFieldException(n, 2, StopHistoryEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stopCode = stopId.id;
    }
}
