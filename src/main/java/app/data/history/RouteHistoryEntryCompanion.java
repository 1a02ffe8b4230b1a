/*
 * Returns the shared RouteHistoryEntrySerializer instance, which encodes and decodes RouteEvent.
 */
package app.data.history;

import kotlinx.serialization.KSerializer;

public final class RouteHistoryEntryCompanion {
    public final  KSerializer serializer() {
        return RouteHistoryEntrySerializer.INSTANCE;
    }
}
