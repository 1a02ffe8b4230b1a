package app.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import app.settings2.ThemeSettingsScreen

/** The bodies of the settings graph's destinations (app/actions/AppNavGraph case 2): (scope, entry) content. */
object SettingsBodies {
    /** "settings_theme": the theme screen. */
    @JvmField
    val themeBody = e0.a_2(composableLambdaInstance(-1939412566, false, @Composable { _: AnimatedContentScope, _: NavBackStackEntry -> ThemeSettingsScreen.Screen() }))
}
