/*
 * Builds four composable wrappers once, at class initialization, each pairing a fixed integer key
 * with a content singleton. The field names do not match the variants: tabItemAlt wraps the
 * settings-icon variant, and sectionItem wraps the back-button variant, which itself draws
 * tabItemAlt.
 */
package app.pages;

import lambdas.ComposableLambda;

public abstract class SettingsComposables {
    public static final ComposableLambda navigateNextItem;
    public static final ComposableLambda sectionItem;
    public static final ComposableLambda tabItem;
    public static final ComposableLambda tabItemAlt;

    static {
        SettingsScreenContent settingsScreenContent = SettingsScreenContent.tabContent;
        tabItem = new ComposableLambda(-23259458, settingsScreenContent, false);
        SettingsScreenContent settingsScreenContent2 = SettingsScreenContent.sectionContent;
        tabItemAlt = new ComposableLambda(-1554556161, settingsScreenContent2, false);
        SettingsScreenContent settingsScreenContent3 = SettingsScreenContent.backHandlerContent;
        sectionItem = new ComposableLambda(-877798916, settingsScreenContent3, false);
        NavigateNextContent navigateNextContent = NavigateNextContent.INSTANCE;
        navigateNextItem = new ComposableLambda(-1878511290, navigateNextContent, false);
    }
}
