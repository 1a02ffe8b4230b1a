/*
 * Creates six shared e0.a_2 wrappers once, at class initialisation, each pairing a fixed key with
 * one WidgetComposables singleton and false. WidgetComposables' variant 1 reads navigationIcon
 * back from here each time it runs.
 */
package app.widget4;

public abstract class WidgetComposableSingletons {
    public static final e0.a_2 navigationIcon;
    public static final e0.a_2 backButton;
    public static final e0.a_2 departureBoardIcon;
    public static final e0.a_2 actionIcon;
    public static final e0.a_2 titleText;
    public static final e0.a_2 extraIcon;

    static {
        navigationIcon = new e0.a_2(2080870339, WidgetComposables.navigationIconContent, false);
        backButton = new e0.a_2(-2032383936, WidgetComposables.backButtonContent, false);
        departureBoardIcon = new e0.a_2(671844244, WidgetComposables.departureBoardIconContent, false);
        actionIcon = new e0.a_2(1612080501, WidgetComposables.actionIconContent, false);
        titleText = new e0.a_2(-1489494675, WidgetComposables.titleTextContent, false);
        extraIcon = new e0.a_2(1304568074, WidgetComposables.extraIconContent, false);
    }
}
