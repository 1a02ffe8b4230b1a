/*
 * Returns the shared StopHistoryEntrySerializer instance, which encodes and decodes
 * StopHistoryEntry.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;

public final class StopHistoryEntryCompanion {
    public final KSerializer serializer() {
        return StopHistoryEntrySerializer.INSTANCE;
    }
}
