/*
 * Holds two composable lambdas built once from the WidgetComposable bodies, so every caller reuses
 * the same instances. The top app bar drawn by itemLambda uses headerLambda as its title.
 */
package app.widget3;

import lambdas.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda headerLambda = new ComposableLambda(-118120446, WidgetComposable.PreviewContent, false);
    public static final ComposableLambda itemLambda = new ComposableLambda(-2016561721, WidgetComposable.ConfigContent, false);
}
