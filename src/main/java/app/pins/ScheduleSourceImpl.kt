package app.pins

import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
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
    private val dataStore = appDataStore()

    /** The start-up setup's done mark: null until app.startup.StartupInitializer has run it. */
    val state: Flow<Int?> = dataStore.read(16)

    /** Whether UpdateTimetableWorker puts a newly downloaded timetable in use at once (auto-apply). */
    val hasSchedule: Flow<Boolean> = dataStore.read(17)

    /** The auto-apply setting as the route stops screen's view model follows it. */
    @JvmField val updates: Flow<Boolean> = hasSchedule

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
