/*
 * Wraps the shared PreviewLambda instance as an e0.ComposableLambda under key 923540890, created
 * once when the class loads.
 */
package app.arrivals;

public abstract class PreviewStyleHolder {

    public static final e0.ComposableLambda PreviewStyle =
            new e0.ComposableLambda(923540890, PreviewLambda.instance, false);
}
