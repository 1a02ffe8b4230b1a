/*
 * Supplies the two settings bodies from one Body class told apart by kind; invoke ignores its
 * scope, entry and changed arguments and only composes through the given composer.
 */
package app.routes

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import app.settings2.ThemeSettingsScreen
import app.settings4.MyTabSettingsScreen
import bridge.Call

/**
 * The bodies of the settings' destinations (app/actions/AppNavGraph names them; no file holds
 * them): the My tab's sections editor (settings_my_tab; its back goes back) and the theme
 * (settings_theme).
 */
object SettingsBodies {
    @JvmField val myTabBody = e0.a_2(-1862347111, Body(0), false)
    @JvmField val themeBody = e0.a_2(-1862347112, Body(1), false)
}

private class Body(private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        Call.composable(composer as Composer) {
            if (kind == 0) {
                // The dispatcher is looked up during composition; with no owner provided it is
                // null and the screen's back call does nothing.
                val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                MyTabSettingsScreen({ back?.onBackPressed() })
            } else {
                ThemeSettingsScreen.Screen()
            }
        }
        return Unit
    }
}
