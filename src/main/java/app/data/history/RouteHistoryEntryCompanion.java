package app.data.history;

import app.dispatch2.KSerializer;

public final class RouteHistoryEntryCompanion {
    public final  KSerializer serializer() {
        // Returns the shared singleton, with no allocation per call.
        return RouteHistoryEntrySerializer.INSTANCE;
    }
}
