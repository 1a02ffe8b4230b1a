/*
 * Creates two composable wrappers once at class load: kind 0 and kind 1 of PreviewContent.
 */
package app.widget2;

public abstract class PreviewComposables {

    public static final e0.a_2 composable;
    public static final e0.a_2 composableOne;

    static {
        composable = new e0.a_2(-154262780, PreviewContent.INSTANCE, false);
        composableOne = new e0.a_2(-1946196727, PreviewContent.contentOne, false);
    }
}
