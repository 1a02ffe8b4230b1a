/*
 * Builds a lookup from WidgetOption ordinal to a switch case number, kept in
 * $SwitchMap$app$options$WidgetOption, and a second table for ThemeColor.
 */
package app.widget;

import app.options.WidgetOption;
import app.options.WidgetOptionCompanion;

public abstract class ThemeColorSwitchMaps {
    public static final int[] $SwitchMap$app$options$WidgetOption;

    static {
        // Sized to WidgetOption.values(), so any entry not set below stays 0.
        int[] optionMap = new int[WidgetOption.values().length];
        try {
            // Ordinals 1, 2 and 3 map to themselves and ordinal 0 maps to 4, so a lookup for
            // ordinal 0 gives case 4.
            optionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        // Each write has its own try, so a NoSuchFieldError in one leaves the others in place.
        try {
            WidgetOptionCompanion companion = WidgetOption.Companion;
            optionMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WidgetOptionCompanion companion = WidgetOption.Companion;
            optionMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WidgetOptionCompanion companion = WidgetOption.Companion;
            optionMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$options$WidgetOption = optionMap;
        // This map is built but never stored.
        int[] themeColorMap = new int[ThemeColor.values().length];
        try {
            themeColorMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            themeColorMap[6] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
