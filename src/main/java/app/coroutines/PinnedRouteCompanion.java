package app.coroutines;

/**
 * Gives access to the shared PinnedRoute serializer.
 */
public final class PinnedRouteCompanion {

    public final A8.a_2 serializer() {
        return PinnedRouteSerializer.INSTANCE;
    }
}
