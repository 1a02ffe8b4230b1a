/*
 * A static composition local whose default, the light scheme, is read outside any provider.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The app's own colours (cities, transport types, arrivals) under the theme, as ThemeContent provides them. */
object AppThemeLocals {
    @JvmField
    val colorScheme = staticCompositionLocalOf { AppColorSchemeDefaults.lightScheme }
}
