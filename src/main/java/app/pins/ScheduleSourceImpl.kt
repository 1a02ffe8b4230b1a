/*
 * Reads and writes the app settings in the shared DataStore. Some values come through read by
 * offset; others are mapped straight from data with their own keys and fallbacks, such as the
 * theme and the My tab sections decoded from JSON, or the last tab read back from its ordinal.
 * Writes take two paths: edit blocks here for simple keys, and action objects run by dispatch.
 * saveConfig hands its writer the edit's preferences and the coroutine's continuation, both
 * wrapped, inside edit. Every flow follows the same data, so each write reaches all readers on
 * their next value.
 */
package app.pins

import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import app.timetable.model.MainTab
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import settings.AppTheme
import settings.PreferenceConfig
import settings.ThemeSettingValue

/**
 * The app settings, kept in the app's DataStore.
 */
class ScheduleSourceImpl {
    /**
     * This is the same DataStore instance that PinDao and the other stores use, so all their edits
     * are applied one after another.
     */
    private val dataStore = appDataStore()

    /** The start-up setup's done mark: null until app.startup.StartupInitializer has run it. */
    val state: Flow<Int?> = dataStore.read(16)

    /** Whether UpdateTimetableWorker puts a newly downloaded timetable in use at once (auto-apply). */
    val hasSchedule: Flow<Boolean> = dataStore.read(17)

    /** The auto-apply setting as the route stops screen's view model follows it. */
    @JvmField val updates: Flow<Boolean> = hasSchedule

    /**
     * The settings' data, from which the home screen reads its start tab
     * (app.actions.HomePageSelector: OffsetFlow 24, a settings.StartTab).
     */
    val homeScreenMode: Flow<Preferences> = dataStore.data

    /** The home tab last opened, null before the first. */
    val lastOpenedPage: Flow<MainTab?> = dataStore.data.map { prefs -> prefs[FocusActions.LAST_TAB]?.let { MainTab.entries.getOrNull(it) } }

    /** Keeps [tab] as the home tab last opened. */
    suspend fun saveLastOpenedPage(tab: MainTab) {
        // The ordinal is stored and lastOpenedPage maps it back with getOrNull, so a number
        // outside MainTab's entries reads as null rather than throwing.
        dataStore.edit { it[FocusActions.LAST_TAB] = tab.ordinal }
    }

    /**
     * The data version of the city's timetable that the user was last told of (the home screen's
     * timetable-updated notice), null before the first.
     */
    fun seenTimetableVersion(cityId: String): Flow<Long?> = dataStore.data.map { it[seenVersionKey(cityId)] }

    /** Keeps [version] as the city's timetable version the user was told of. */
    suspend fun saveSeenTimetableVersion(cityId: String, version: Long) {
        // Each city has its own Long key; a newer version overwrites the older one, so only the
        // latest is kept.
        dataStore.edit { it[seenVersionKey(cityId)] = version }
    }

    /**
     * The key name embeds the city id, for example city 7 uses seen_timetable_version_7, so reads
     * and writes must pass the same string.
     */
    private fun seenVersionKey(cityId: String) = longPreferencesKey("seen_timetable_version_$cityId")

    /** Marks the start-up setup done. */
    suspend fun completeSetup() = dispatch(SetFlagOne(2, null))

    /**
     * The theme setting (JSON under FocusActions.NODE); until one is stored, the platform's
     * default: dynamic colours from Android 12, else green, dark only with the system.
     */
    val themeSetting: Flow<ThemeSettingValue> = dataStore.data.map { prefs ->
        prefs[FocusActions.NODE]?.let { Json.decodeFromString(ThemeSettingValue.serializer(), it) }
            ?: ThemeSettingValue(if (Build.VERSION.SDK_INT >= 31) AppTheme.DynamicColors else AppTheme.Green, false)
    }

    /** The My tab's sections (JSON under FocusActions.CONFIG), until saved every one in the default order. */
    val myTabConfig: Flow<PreferenceConfig> = dataStore.data.map { prefs ->
        prefs[FocusActions.CONFIG]?.let { Json.decodeFromString(PreferenceConfig.serializer(), it) } ?: PreferenceConfig.DEFAULT
    }

    /** Saves the My tab's sections (app.settings4.SaveConfigAction hands the writer). */
    suspend fun saveConfig(writer: ConfigPreferenceWriter) = dataStore.edit { prefs ->
        suspendCoroutineUninterceptedOrReturn<Any?> { writer.invoke(F1.b_2(prefs), bridge.Continuations.wrap(it)) }
    }

    /**
     * Runs an app.pins edit action (BooleanFlagWriterA, BooleanFlagWriterB, SetFlagOne, the start
     * tab's ModeOrdinalWriter, the theme's NodePreferenceWriter, PinRouteAction for a one-time flag).
     */
    suspend fun dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) = dataStore.dispatch(action)
}
