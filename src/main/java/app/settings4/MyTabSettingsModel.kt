/*
 * Holds the editable list of My-tab sections and decides when it may be saved. The rows are loaded
 * once, asynchronously, from the first stored configuration. Until they arrive the list is empty,
 * so no section is checked and saving stays off. A check change sets changed through onChange.
 * Saving copies the rows and writes them through SaveConfigAction before the completion callback
 * runs.
 */
package app.settings4

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.checklist.SectionListState
import app.crashlytics.TextMeasureHelper
import app.pins.ConfigPreferenceWriter
import app.pins.ScheduleSourceImpl
import app.sections.SectionItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The sections editor (settings_my_tab): the My tab's sections in their order, each checked or
 * not, as saved; rows move (app.trips.MoveItemAction) and change in place (CheckChangeHandler)
 * until the user saves them.
 */
class MyTabSettingsModel : TextMeasureHelper(), SectionListState {
    /** The settings the configuration is read from and saved to. */
    @JvmField val channelList = ScheduleSourceImpl()

    /**
     * items and sections are the same list, so an edit through either is seen by both.
     */
    override val items: MutableList<SectionItem> get() = sections

    /** Whether a row's check changed since the rows were read. */
    var changed by mutableStateOf(false)
        private set

    /** Whether a row is being dragged (app.actions.ScopedLambda kind 4 keeps it). */
    var dragging by mutableStateOf(false)

    /** No section checked: the editor shows the warning instead of the hint, and does not save. */
    @JvmField val showInfo = W.c_2.G { items.none { it.checked } }

    /**
     * Reads showInfo's current value as a Boolean, which is true while no row is checked.
     */
    val noneChecked: Boolean get() = showInfo.value as Boolean

    /** Whether the rows can be saved: changed, not dragged, with a section checked. */
    val canSave: Boolean get() = (changed || orderChanged) && !dragging && !noneChecked

    init {
        viewModelScope.launch {
            // Only the first emission is taken, so later changes to the stored configuration do
            // not reach an editor that is already open.
            items.addAll(channelList.myTabConfig.first().sections.map { SectionItem(it.type, it.enabled) })
        }
    }

    override fun onChange(list: List<SectionItem>) {
        changed = true
    }

    /** Saves the rows as the My tab's configuration, then [done]. */
    fun save(done: () -> Unit) = viewModelScope.launch {
        // toList copies the rows, so edits made while the save runs do not change what is written.
        // done runs only after run returns.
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
