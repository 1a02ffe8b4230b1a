/*
 * Holds StyleLambda.Title wrapped as one shared e0.ComposableLambda under key -645606029, created
 * once when the class loads.
 */
package app.arrivals;

public abstract class DefaultStyleHolder {

    public static final e0.ComposableLambda DefaultStyle =
            new e0.ComposableLambda(-645606029, StyleLambda.Title, false);
}
