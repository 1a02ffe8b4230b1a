/*
 * Fieldless RoutesState singleton; equality is identity, so callers share INSTANCE.
 */
package app.pages;

public final class EmptyRoutes implements RoutesState {
    public static final EmptyRoutes INSTANCE = new EmptyRoutes();
}
