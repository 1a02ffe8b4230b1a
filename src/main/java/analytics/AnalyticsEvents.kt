/*
 * Holds four fixed analytics event descriptors for the theme choices, each a name with no
 * parameters.
 */
package analytics

import H0.b_2

/** The analytics events of the theme screen: a click on each theme, by its ordinal (name, params). */
object AnalyticsEvents {
    /**
     * The first entry is the dynamic-colors event, not a named colour.
     */
    @JvmField val firstThemeClickEvent = b_2("b_settings_theme_dynamic_colors_click", null)
    @JvmField val secondThemeClickEvent = b_2("b_settings_theme_green_click", null)
    @JvmField val thirdThemeClickEvent = b_2("b_settings_theme_blue_click", null)
    @JvmField val fourthThemeClickEvent = b_2("b_settings_theme_violet_click", null)
}
