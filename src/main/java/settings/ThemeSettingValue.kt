package settings

import kotlinx.serialization.Serializable

/** The theme setting: its colours and whether the dark theme is always used. */
@Serializable
data class ThemeSettingValue(@JvmField val theme: AppTheme, @JvmField val alwaysUseDarkTheme: Boolean)
