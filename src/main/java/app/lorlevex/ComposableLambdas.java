/*
 * Creates eight shared e0.a_2 holders at class load. Each is built from a fixed int key, one
 * content object from ScreenLambda, IconLambda or SettingsRowContent, and false.
 */
package app.lorlevex;

/**
 * Keyed composable lambda singletons used by the stop screen.
 */
public abstract class ComposableLambdas
{
    /**
     * ScreenLambda's kind 1 branch passes this holder as content to its D2_2.g call, so the kind 0
     * body is nested inside the kind 1 body.
     */
    public static final e0.a_2 homeLambda =
            new e0.a_2(-1547959163, ScreenLambda.MainContent, false);

    public static final e0.a_2 searchLambda =
            new e0.a_2(-1366246142, ScreenLambda.BackHandlerContent, false);

    public static final e0.a_2 favoritesLambda =
            new e0.a_2(-2016749001, ScreenLambda.ActionBarContent, false);

    public static final e0.a_2 settingsLambda =
            new e0.a_2(-823356881, ScreenLambda.PlaceholderContent, false);

    public static final e0.a_2 aboutLambda =
            new e0.a_2(1970705868, ScreenLambda.FallbackContent, false);

    public static final e0.a_2 routeLambda =
            new e0.a_2(1894186930, IconLambda.ACCESS_TIME, false);

    public static final e0.a_2 dialogLambda =
            new e0.a_2(-1347939173, IconLambda.AUTO_MIRRORED_LIST, false);

    public static final e0.a_2 sheetLambda =
            new e0.a_2(-1328643463, SettingsRowContent.INSTANCE, false);
}
