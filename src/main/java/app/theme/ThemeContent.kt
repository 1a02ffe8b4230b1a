/*
 * Builds the app theme from a setting and the system's darkness. A fixed palette wins;
 * DynamicColors takes the device scheme from API 31 and the green palette below it. The app's own
 * scheme, dark or light, is provided through AppThemeLocals.colorScheme around MaterialTheme. A
 * DisposableEffect keyed on the view and the darkness reruns SystemBarsEffect whenever either
 * changes.
 */
package app.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import settings.AppTheme
import settings.ThemeSettingValue

/**
 * The app's theme, which the screens are drawn under: the Material colours of the chosen colour
 * source (the device's dynamic colours from Android 12, or the green, blue or violet palette), dark
 * when the setting says always or the system is dark; the app's own colours; the system bars'
 * icons to match. Its restart block is app/theme/ScopedInvokeFunction kind 0.
 */
object ThemeContent {
    @JvmStatic
    @Composable
    fun render(setting: ThemeSettingValue, systemDark: Boolean, content: @Composable () -> Unit) {
        // Either flag makes the theme dark: with alwaysUseDarkTheme false and a dark system, the
        // result is still dark.
        val dark = setting.alwaysUseDarkTheme || systemDark
        // The palette holders were named the wrong way round: each one's create-built scheme
        // (in "darkScheme"/"highContrastDarkScheme") is the light one.
        val palette = when (setting.theme) {
            // null marks the dynamic source, which is resolved below.
            AppTheme.DynamicColors -> null
            AppTheme.Green -> if (dark) MaterialLightColors.lightScheme else MaterialLightColors.darkScheme
            AppTheme.Blue -> if (dark) MaterialDarkColors.lightScheme else MaterialDarkColors.darkScheme
            AppTheme.Violet -> if (dark) MaterialContrastColors.highContrastLightScheme else MaterialContrastColors.highContrastDarkScheme
        }
        val context = LocalContext.current
        val colorScheme = when {
            palette != null -> palette.scheme
            // The dynamic schemes need API 31; below it, the same schemes as AppTheme.Green are
            // used.
            Build.VERSION.SDK_INT >= 31 -> if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            else -> (if (dark) MaterialLightColors.lightScheme else MaterialLightColors.darkScheme).scheme
        }
        val view = LocalView.current
        // Compose disposes the returned result when view or dark changes or when render leaves.
        // The cast throws if SystemBarsEffect returns anything else.
        DisposableEffect(view, dark) { SystemBarsEffect(view, dark).invoke(this) as DisposableEffectResult }
        val appColors = if (dark) AppColorSchemeDefaults.darkScheme else AppColorSchemeDefaults.lightScheme
        CompositionLocalProvider(AppThemeLocals.colorScheme provides appColors) {
            MaterialTheme(colorScheme = colorScheme, content = content)
        }
    }
}
