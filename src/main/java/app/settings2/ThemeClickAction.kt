/*
 * A no-argument callback for a theme row: every call passes the same theme, fixed at construction,
 * to the holder's logSettingEvent.
 */
package app.settings2

import settings.AppTheme

/**
 * A theme row's click (the theme list's rows build it, [kind] 0 for dynamic colours, 1 for a
 * palette): the holder takes the theme as the choice.
 */
class ThemeClickAction(
    private val kind: Int,
    private val holder: ThemeSettingsHolder,
    private val theme: AppTheme,
) : () -> Unit {
    override fun invoke() = holder.logSettingEvent(theme)
}
