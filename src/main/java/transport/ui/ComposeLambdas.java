package transport.ui;

import e0.a_2;

/**
 * Each a_2 wraps one ScreenLambdas body with a fixed key, so the composable keeps its identity
 * across recompositions.
 */
public abstract class ComposeLambdas {
    public static final a_2 cancelIcon;
    public static final a_2 secondLambda;
    public static final a_2 thirdLambda;
    /** The settings icon of an app-bar button (the home screen's, on the My tab: app/actions/ScaffoldContent). */
    public static final a_2 buttonContent = new a_2(-1513318846, app.actions.SingletonContent.settings, false);

    static {
        ScreenLambdas cancelIconBlock = ScreenLambdas.first;
        cancelIcon = new a_2(-1181404331, cancelIconBlock, false);
        ScreenLambdas secondBlock = ScreenLambdas.second;
        secondLambda = new a_2(282818810, secondBlock, false);
        ScreenLambdas thirdBlock = ScreenLambdas.third;
        thirdLambda = new a_2(399012657, thirdBlock, false);
    }
}
