/*
 * Holds shared composable content as static ComposableLambda instances. Each wraps one
 * ScreenContentFactory or DialogContentFactory case together with a fixed integer key and a false
 * flag. Other composables pass these constants in as content slots. Examples are the top app bar
 * and back button in ScreenContentFactory and the dialog buttons in SlotDialogContentFactory, so
 * the same objects are reused on every recomposition.
 */
package app.screens;

import composables.ComposableLambda;

public abstract class ComposableContents {
    /**
     * ContentA wraps the text of case 0 and is passed to the top app bar in ScreenContentFactory's
     * default case.
     */
    public static final ComposableLambda ContentA = new ComposableLambda(-1670315124, ScreenContentFactory.ContentZero, false);
    /**
     * ContentB wraps the back-arrow icon of case 4 and is the content of the icon button built in
     * case 5.
     */
    public static final ComposableLambda ContentB = new ComposableLambda(-1115386931, ScreenContentFactory.ContentFour, false);
    /**
     * ContentC wraps the back button of case 5, which is also passed to the top app bar.
     */
    public static final ComposableLambda ContentC = new ComposableLambda(1793998538, ScreenContentFactory.ContentFive, false);
    public static final ComposableLambda ContentD = new ComposableLambda(-271917872, ScreenContentFactory.ContentSix, false);
    public static final ComposableLambda ContentE = new ComposableLambda(-1883287271, DialogContentFactory.ItemFive, false);
    public static final ComposableLambda ContentF = new ComposableLambda(764725856, DialogContentFactory.ItemSix, false);
    public static final ComposableLambda ContentG = new ComposableLambda(-845015865, DialogContentFactory.ItemSeven, false);
    public static final ComposableLambda ContentH = new ComposableLambda(-1402999928, DialogContentFactory.ItemEight, false);
    public static final ComposableLambda ContentI = new ComposableLambda(-1056510387, DialogContentFactory.ItemNine, false);
    public static final ComposableLambda ContentJ = new ComposableLambda(1326536745, DialogContentFactory.ItemOne, false);
    public static final ComposableLambda ContentK = new ComposableLambda(650697042, DialogContentFactory.ItemTwo, false);
    /**
     * ContentL and ContentM are the labels of the confirm and cancel text buttons in
     * SlotDialogContentFactory.
     */
    public static final ComposableLambda ContentL = new ComposableLambda(151308226, DialogContentFactory.ItemThree, false);
    public static final ComposableLambda ContentM = new ComposableLambda(489595776, DialogContentFactory.ItemFour, false);
    public static final ComposableLambda ContentN = new ComposableLambda(-1373872516, ScreenContentFactory.ContentOne, false);
    public static final ComposableLambda ContentO = new ComposableLambda(-1204728741, ScreenContentFactory.ContentTwo, false);
    public static final ComposableLambda ContentP = new ComposableLambda(-1035584966, ScreenContentFactory.ContentThree, false);
}
