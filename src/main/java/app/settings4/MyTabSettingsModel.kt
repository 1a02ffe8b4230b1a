package app.settings4

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHolder
import app.checklist.SectionListState
import app.logging.CrashLogger
import app.pins.ConfigPreferenceWriter
import app.pins.ScheduleSourceImpl
import app.sections.SectionItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The sections editor (settings_my_tab): the My tab's sections in their order, each checked or
 * not, as saved; rows move and change in place until the user saves them.
 */
class MyTabSettingsModel : ViewModel(), SectionListState {
    /** The settings the configuration is read from and saved to. */
    @JvmField val channelList = ScheduleSourceImpl()

    override val items: MutableList<SectionItem> = mutableStateListOf()

    /** Whether the rows differ from what was read (moved or checked). */
    var changed by mutableStateOf(false)
        private set

    /** No section checked: the editor warns and does not save. */
    val noneChecked: Boolean get() = items.none { it.checked }

    init {
        viewModelScope.launch {
            items.addAll(channelList.myTabConfig.first().sections.map { SectionItem(it.type, it.enabled) })
        }
    }

    override fun onChange(list: List<SectionItem>) {
        changed = true
    }

    /**
     * A row dragged from [from] to [to] (the role R8 merged into app/pages/SettingsLambda as kind 9):
     * a drop where it started changes nothing; a move is logged with the section and both places.
     */
    fun move(from: Int, to: Int) {
        if (from == to) return
        changed = true
        val section = items.removeAt(from)
        items.add(to, section)
        val bundle = Bundle(3)
        bundle.putInt("section", section.SectionMyTabItem.ordinal)
        bundle.putInt("from", from)
        bundle.putInt("to", to)
        try {
            AnalyticsHolder.analytics.logEvent("b_settings_my_tab_section_move", bundle)
        } catch (e: Exception) {
            CrashLogger.logError("Failed to log the event=b_settings_my_tab_section_move.", e)
        }
    }

    /** Saves the rows as the My tab's configuration, then [done]. */
    fun save(done: () -> Unit) = viewModelScope.launch {
        SaveConfigAction(this@MyTabSettingsModel, items.toList()).run()
        done()
    }
}

/** The store SaveConfigAction saves through: the settings themselves. */
internal val ScheduleSourceImpl.store: ScheduleSourceImpl get() = this

/** Runs the configuration's writer on the settings. */
internal suspend fun ScheduleSourceImpl.updateData(writer: ConfigPreferenceWriter) {
    saveConfig(writer)
}
