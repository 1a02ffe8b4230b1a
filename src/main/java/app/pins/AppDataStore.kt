/*
 * Defines the single Preferences DataStore named settings on the application context, with its
 * migrations run before the first read. It gives every store two helpers: read, which exposes one
 * value chosen by an OffsetFlow offset, and dispatch, which runs an edit action written as a raw
 * two-argument function.
 */
package app.pins

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.settings.CitySettingsHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The migrations of the app's DataStore, in order: data without a version is version 1, then the
 * update checks of version 1 become metadata (version 2).
 */
@Suppress("UNCHECKED_CAST")
internal fun appMigrations(): List<DataMigration<Preferences>> = listOf(
    IntIfAbsentSetter(SlotStorageKeys.MIGRATION_VERSION, 1) as DataMigration<Preferences>,
    LegacyCounterConverter() as DataMigration<Preferences>,
)

/**
 * The delegate keeps one DataStore per process for this file; two active DataStores on the same
 * file would make DataStore throw. Migrations run in list order, so the version set by the first
 * is in place before the second runs.
 */
private val Context.appDataStore by preferencesDataStore(
    name = "settings",
    produceMigrations = { appMigrations() },
)

/** The app's one Preferences DataStore, which every store reads and edits. */
internal fun appDataStore(): DataStore<Preferences> = CitySettingsHolder.instance.appContext.value.appDataStore

/** One of the values app.settings.flow.SettingsFlowMapper reads from the data, by its OffsetFlow offset. */
@Suppress("UNCHECKED_CAST")
internal fun <T> DataStore<Preferences>.read(offset: Int): Flow<T> = OffsetFlow(data, offset) as Flow<T>

/** Runs one of the app.pins edit actions on the data. */
@Suppress("UNCHECKED_CAST")
internal suspend fun DataStore<Preferences>.dispatch(action: Function2<MutablePreferences, Continuation<Unit>, Any?>) {
    // The cast holds because a one-argument suspend lambda is, on the JVM, a Function2 whose last
    // argument is the continuation.
    edit(action as suspend (MutablePreferences) -> Unit)
}
