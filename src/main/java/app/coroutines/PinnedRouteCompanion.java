/*
 * Gives access to the single PinnedRouteSerializer instance for this type.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;

public final class PinnedRouteCompanion {

    public final KSerializer serializer() {
        return PinnedRouteSerializer.INSTANCE;
    }
}
