/*
 * Wraps the footer content and StopComposables kinds 1 and 2 in ComposableLambda instances. Each
 * is created once when the class loads and carries a fixed numeric key.
 */
package app.stops;

import lambdas.ComposableLambda;

public abstract class StopsScreenComposables {
    public static final ComposableLambda StopItemLambda;
    public static final ComposableLambda StopsListLambda;
    public static final ComposableLambda EmptyStopsLambda;

    static {
        StopItemLambda = new ComposableLambda(1180417791, StopFooter.INSTANCE.getContent(), false);
        StopsListLambda = new ComposableLambda(282960080, StopComposables.stopsListContent, false);
        EmptyStopsLambda = new ComposableLambda(1064016967, StopComposables.emptyStopsContent, false);
    }
}
