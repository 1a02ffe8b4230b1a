/*
 * Holds the menu's item texts and icons as shared static wrappers. Each wraps a
 * BottomTabsHostContent body with a fixed integer key and false, and is built once when the class
 * loads.
 */
package app.actions;

import com.cyribex.p.barbuses.R;

/**
 * The home menu's composable singletons (a Compose compiler holder that no file holds), as
 * BottomTabsContent reads them: the items' texts and icons, in the menu's order (the timetable
 * versions, the day shifts, the settings, write to the author, rate the app; the first item's icon
 * is FlagContent).
 */
public final class ComposableSingletons$BottomTabsHostKt {
    /**
     * The field names do not match the items: homeText holds the timetable versions title, and
     * routesText with routesIcon is the day shifts item.
     */
    public static final e0.a_2 homeText = new e0.a_2(-1398211370, BottomTabsHostContent.text(R.string.timetable_versions_title), false);
    public static final e0.a_2 routesText = new e0.a_2(-1287436583, BottomTabsHostContent.text(R.string.day_shifts_title), false);
    public static final e0.a_2 routesIcon = new e0.a_2(1543212760, BottomTabsHostContent.routesIcon, false);
    /**
     * stopsText and stopsIcon are the settings item, mineText and mineIcon write to the author,
     * and settingsText and settingsIcon rate the app.
     */
    public static final e0.a_2 stopsText = new e0.a_2(1002553711, BottomTabsHostContent.text(R.string.settings), false);
    public static final e0.a_2 stopsIcon = new e0.a_2(-1061781074, BottomTabsHostContent.stopsIcon, false);
    public static final e0.a_2 mineText = new e0.a_2(-523011329, BottomTabsHostContent.text(R.string.write_to_author), false);
    public static final e0.a_2 mineIcon = new e0.a_2(1704572566, BottomTabsHostContent.mineIcon, false);
    public static final e0.a_2 settingsText = new e0.a_2(88190245, BottomTabsHostContent.text(R.string.rate_app), false);
    public static final e0.a_2 settingsIcon = new e0.a_2(-2113672740, BottomTabsHostContent.settingsIcon, false);

    /**
     * The private constructor keeps the class a holder of static fields.
     */
    private ComposableSingletons$BottomTabsHostKt() {}
}
