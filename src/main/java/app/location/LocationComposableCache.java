/*
 * Creates five composable blocks once, in the static initializer, and shares them from then on.
 * Each block wraps one of the shared LocationScreenContent text renderers, so the text a block
 * shows is the text drawn by that renderer's mode.
 */
package app.location;

public abstract class LocationComposableCache {
    public static final composables.ComposableBlock lambdaOne;
    public static final composables.ComposableBlock lambdaTwo;
    public static final composables.ComposableBlock lambdaThree;
    public static final composables.ComposableBlock lambdaFour;
    public static final composables.ComposableBlock lambdaFive;

    static {
        LocationScreenContent info = LocationScreenContent.TEXT_PRIMARY;
        lambdaOne = new composables.ComposableBlock(-1306284803, info, false);
        LocationScreenContent info2 = LocationScreenContent.TEXT_SECONDARY;
        lambdaTwo = new composables.ComposableBlock(-580576129, info2, false);
        LocationScreenContent info3 = LocationScreenContent.TEXT_TERTIARY;
        lambdaThree = new composables.ComposableBlock(840981920, info3, false);
        // This block shows the same resource as lambdaThree, drawn in the current palette's accent
        // color.
        LocationScreenContent info4 = LocationScreenContent.TEXT_TERTIARY_ACCENT;
        lambdaFour = new composables.ComposableBlock(2002088621, info4, false);
        LocationScreenContent info5 = LocationScreenContent.TEXT_SECONDARY_COPY;
        // TEXT_SECONDARY_COPY has mode 4, which takes the fallback branch and shows the same
        // resource as lambdaTwo.
        lambdaFive = new composables.ComposableBlock(-1266034464, info5, false);
    }
}
