package app.startup

import app.sync.CitySettingsHolder
import app.di.ConfigHolder
import app.di.OptionsHolder
import app.di.PreferencesHolder
import app.di.RecordsHolder
import app.di.RepositoryHolder
import app.di.ServiceHolder
import app.di.SettingsHolder
import app.store.StoreHolder
import app.sync.StartupSynchronizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs the one-time startup work; concurrent callers wait on the mutex. */
internal class StartupInitializer {
    private val dispatcher = Mutex()
    private var initialized = false

    suspend fun initialize() {
        // Lock-free fast path; a stale false read is caught by the recheck under the lock.
        if (initialized) return
        dispatcher.withLock {
            if (!initialized) {
                val storedValue = SettingsHolder.settings.lazy.value.state.first()
                // Resolve these dependencies before deciding whether setup is needed.
                ServiceHolder.service.lazy.value
                RepositoryHolder.repository.lazy.value
                RecordsHolder.records.lazy.value
                val config = ConfigHolder.config.lazy.value
                val options = OptionsHolder.options.lazy.value
                val preferences = PreferencesHolder.preferences.lazy.value
                // A null stored state means setup never completed, so synchronize first, then
                // record completion.
                if (storedValue == null) {
                    val context = CitySettingsHolder.context.lazy.value
                    val store = StoreHolder.store.lazy.value
                    StartupSynchronizer.synchronize(context, store, config, options, preferences)
                    SettingsHolder.settings.lazy.value.completeSetup()
                }
                // Set only after every step succeeds; an exception leaves it false so a later call
                // retries.
                initialized = true
            }
        }
    }
}
