/*
 * Keeps the settings list's rows as Compose state and keeps them in step with the stored
 * preferences. At construction, four flows are each collected in viewModelScope and handed to a
 * SettingsDispatcher with a variant number, which rewrites the matching row: the start tab, the
 * theme and two boolean flags. A tap or a switch change launches one of the store's jobs. The
 * stored change then comes back through the same flows, so rows are never edited directly on a
 * tap. The navigation rows only send on a channel and log an analytics event, and the screen does
 * the moving on.
 */
package app.settings

import android.os.Bundle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DashboardCustomize
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.Preferences
import app.analytics.AnalyticsHolder
import app.coroutines.ConfigHolder19
import app.flow.IntValue
import app.flow.TextValue
import app.logging.CrashLogger
import app.model.SettingRequest
import app.pins.FocusActions
import app.pins.ScheduleSourceImpl
import app.pins.appDataStore
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.StartTab
import settings.ThemeSettingValue
import kotlin.coroutines.Continuation

/**
 * The settings list's view model: its rows ([settingItems]: the start tab, the theme, the My tab's
 * sections, and the expandable section with the month-start and English switches), each read from
 * the settings store (SettingsDispatcher writes a row on each value) and written through it
 * (updateSettingJob, enableFlagJob, disableFlagJob); the rows to the My-tab editor and to the
 * theme screen send on [myTabClicks] and [themeClicks], which the screen follows.
 */
class SettingsViewModel : ViewModel() {
    /**
     * One shared store for every instance of this view model, taken from the lazy singleton.
     */
    private val store = SettingsStore.instance

    /**
     * Rows are found by position, so index 3 must stay the ExpandableSection because
     * onExpandChange casts it. The first two rows start with empty text and an empty action until
     * their flows fill them in.
     */
    val settingItems = mutableStateListOf<SettingItem>(
        OptionItem(o6.d_2.F(), R.string.setting_color_scheme, TextValue(""), {}),
        OptionItem(U4.b_2.N(), R.string.setting_theme_mode, TextValue(""), {}),
        OptionItem(Icons.Outlined.DashboardCustomize, R.string.setting_my_tab, IntValue(R.string.setting_my_tab_sub), ::onMyTabClicked),
        ExpandableSection(false, emptyList(), ::onExpandChange),
    )

    /** The start tab's choices while they are shown, with the tab chosen now. */
    val startTabChoice = mutableStateOf<StartTab?>(null)

    /**
     * A conflated channel keeps only the latest unreceived click, so several quick taps before the
     * screen reads give one navigation.
     */
    val myTabClicks = Channel<Unit>(Channel.CONFLATED)
    val themeClicks = Channel<Unit>(Channel.CONFLATED)

    val onMonthStartSundayChange: (Boolean) -> Unit = { viewModelScope.launch { enableFlagJob(store, it) } }
    val onAppLangEnglishChange: (Boolean) -> Unit = { viewModelScope.launch { disableFlagJob(store, it) } }

    init {
        // The cast holds because SettingsStore.instance is built from a ScheduleSourceImpl.
        val settings = store.source.scheduleSource as ScheduleSourceImpl
        // A missing value reads as 0. An ordinal outside StartTab.entries, for example 9 with
        // fewer entries, falls back to LastSelectedTab.
        collect(0, preference(FocusActions.MODE).map { StartTab.entries.getOrElse(it ?: 0) { StartTab.LastSelectedTab } })
        collect(2, settings.themeSetting)
        collect(1, preference(FocusActions.FLAG_B).map { it ?: false })
        collect(3, preference(FocusActions.FLAG_A).map { it ?: false })
    }

    /**
     * DataStore emits on every edit, so distinctUntilChanged keeps edits to other keys from
     * rewriting this row.
     */
    private fun <T> preference(key: Preferences.Key<T>) = appDataStore().data.map { it[key] }.distinctUntilChanged()

    /**
     * Each flow gets its own dispatcher and coroutine, and both end when viewModelScope is
     * cancelled as the view model is cleared.
     */
    private fun collect(variant: Int, flow: kotlinx.coroutines.flow.Flow<Any?>) {
        val dispatcher = SettingsDispatcher(variant, this)
        viewModelScope.launch { flow.collect { dispatcher(it) } }
    }

    /** The start-tab row: its choices are shown. */
    fun onStartTabClicked(current: SettingRequest) {
        startTabChoice.value = current
    }

    /** A start tab was chosen (null: the choices were dismissed). */
    fun onStartTabChosen(tab: StartTab?) {
        // The choice is hidden before any write starts, so a dismissal and a choice both close it.
        // The row changes only once the stored value returns through the start-tab flow.
        startTabChoice.value = null
        if (tab != null) viewModelScope.launch { updateSettingJob(store, tab) }
    }

    private fun onExpandChange(expanded: Boolean) {
        // The element is replaced rather than mutated, so the snapshot list notifies the screen.
        // copy keeps the section's children and callback.
        settingItems[3] = (settingItems[3] as ExpandableSection).copy(isExpanded = expanded)
    }

    // The two navigation rows, the roles of app/widget4/ActionAdapter kinds 4 and 5.
    fun onMyTabClicked() {
        val myTabClicks = this.myTabClicks
        // trySend never suspends; if the channel can't take the element, the click is
        // dropped rather than blocking the caller.
        myTabClicks.trySend(Unit)
        // A failure to log is reported and swallowed, so the click already sent still goes
        // through.
        try {
            AnalyticsHolder.analytics.logEvent("b_settings_my_tab_click", null)
        } catch (e: Exception) {
            CrashLogger.error("Failed to log the event=b_settings_my_tab_click.", e)
        }
    }

    fun onThemeSettingClicked() {
        val themeClicks = this.themeClicks
        themeClicks.trySend(Unit)
        try {
            AnalyticsHolder.analytics.logEvent("b_settings_theme_click", null)
        } catch (e: Exception) {
            CrashLogger.error("Failed to log the event=b_settings_theme_click.", e)
        }
    }
}

/** A row of the settings list (OptionItem, SwitchItem, ExpandableSection). */
interface SettingItem

/** What a section's header does when it is tapped (the new expanded state). */
typealias ExpandCallback = (Boolean) -> Unit

/** The settings store as the setting jobs reach it: its data source holds the settings' DataStore. */
class SettingsStore(@JvmField val source: Sources) {
    class Sources(@JvmField val scheduleSource: Any)

    companion object {
        /**
         * Built on first use and reused afterwards. It fails with ClassCastException if the
         * configured value is not a ScheduleSourceImpl.
         */
        val instance by lazy { SettingsStore(Sources(ConfigHolder19.config.value.value as ScheduleSourceImpl)) }
    }
}

/** Runs one of the app.pins edit actions on the settings (ScheduleSourceImpl.dispatch). */
@Suppress("UNCHECKED_CAST")
suspend fun ScheduleSourceImpl.b(action: Any) = dispatch(action as Function2<androidx.datastore.preferences.core.MutablePreferences, Continuation<Unit>, Any?>)

/** The theme row's hint: the theme's name, with the dark-theme note when it follows the system. */
val ThemeSettingValue.isSystem: Boolean get() = !alwaysUseDarkTheme
val ThemeSettingValue.mode: settings.AppTheme get() = theme
