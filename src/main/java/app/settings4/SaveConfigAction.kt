/*
 * Persists the given section items as a SectionsConfig by passing a ConfigPreferenceWriter to the
 * store of the container's channelList, then logs a save analytics event.
 */
package app.settings4

import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import app.pins.ConfigPreferenceWriter
import app.sections.SectionItem
import app.sections.SectionsConfig

class SaveConfigAction(private val container: MyTabSettingsModel, private val items: List<SectionItem>) {

    suspend fun run() {
        val channelList = container.channelList
        val store = channelList.store
        val config = SectionsConfig(items)
        val writer = ConfigPreferenceWriter(config)
        store.updateData(writer)
        // This runs only after updateData returns, and a logging failure is reported rather than
        // thrown.
        try {
            AnalyticsHolder.analytics.logEvent("b_settings_my_tab_save_config", null)
        } catch (e: Exception) {
            CrashLogger.logError("Failed to log the event=b_settings_my_tab_save_config.", e)
        }
    }
}
