/*
 * Seven theme choices: dynamic colors, and blue, green and violet, each in a light and a dark
 * form.
 */
package app.widget;

public enum ThemeColor {
    DynamicColors,
    BlueLight,
    BlueDark,
    GreenLight,
    GreenDark,
    VioletLight,
    VioletDark
}
