/*
 * Collects the typed settings keys under their stored names. Writers and readers must share these
 * objects, since both the name and the value type decide what a read returns.
 */
package app.pins

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the settings: the flags, the start-up setup's done mark ([flagKey]), whether a newly
 * downloaded timetable is put in use at once ([AUTO_APPLY]), the start tab (a StartTab ordinal) and
 * the theme (a ThemeSettingValue as JSON), the home tab last opened.
 */
object FocusActions {
    @JvmField val FLAG_A = booleanPreferencesKey("flag_a")
    @JvmField val FLAG_B = booleanPreferencesKey("flag_b")
    @JvmField val flagKey = intPreferencesKey("flag")
    @JvmField val AUTO_APPLY = booleanPreferencesKey("auto_apply")
    /**
     * MODE and LAST_TAB store ordinals, so reordering the entries of StartTab or MainTab changes
     * what stored numbers mean.
     */
    @JvmField val MODE = intPreferencesKey("start_tab")
    /**
     * NODE stores JSON text, so changes to ThemeSettingValue must still decode older saved text.
     */
    @JvmField val NODE = stringPreferencesKey("theme")

    /** The home tab last opened (a MainTab ordinal), which the start tab "the last one open" reopens. */
    @JvmField val LAST_TAB = intPreferencesKey("last_tab")

    /** The My tab's sections (a settings.PreferenceConfig as JSON). */
    @JvmField val CONFIG = stringPreferencesKey("my_tab_config")
}
