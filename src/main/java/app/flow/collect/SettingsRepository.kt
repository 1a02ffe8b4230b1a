/*
 * Reads and writes the theme setting over a ScheduleSourceImpl, by default the one in
 * ConfigHolder19's config, read when the repository is built. SettingsModule makes one repository
 * lazily for all callers.
 */
package app.flow.collect

import app.coroutines.ConfigHolder19
import app.pins.NodePreferenceWriter
import app.pins.ScheduleSourceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.ThemeSettingValue

/** The app's settings as the settings screens read and write them (app.pins.ScheduleSourceImpl). */
class SettingsRepository(private val source: ScheduleSourceImpl = ConfigHolder19.config.value.value as ScheduleSourceImpl) {
    /** The theme setting, as compiled code takes a flow. */
    fun themeSettingFlow(): R2.d_2 = R2.Flows.of(source.themeSetting)

    /** Stores the theme setting, in [scope]. */
    fun setThemeSetting(scope: CoroutineScope, value: ThemeSettingValue) {
        // The function returns before the write finishes, and the write is dropped if the scope is
        // cancelled first.
        scope.launch { source.dispatch(NodePreferenceWriter(value, null)) }
    }
}

/** Holds the settings repository for the view models ([settingsRepository], a Lazy). */
class SettingsModule private constructor() {
    @JvmField val settingsRepository: H2.g_2 = object : H2.g_2, Lazy<Any?> by lazy({ SettingsRepository() }) {}

    companion object {
        @JvmField val instance = SettingsModule()
    }
}
