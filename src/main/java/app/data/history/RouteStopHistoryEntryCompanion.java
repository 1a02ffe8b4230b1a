/*
 * Returns the shared RouteStopHistoryEntrySerializer instance, which encodes and decodes
 * EntryValue.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;

public final class RouteStopHistoryEntryCompanion {
    public final KSerializer serializer() {
        return RouteStopHistoryEntrySerializer.INSTANCE;
    }
}
