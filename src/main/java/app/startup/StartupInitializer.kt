/*
 * Performs startup setup guarded by a mutex and a flag. Under the lock, it reads the stored
 * schedule state and resolves several config holders. When nothing is stored yet, it synchronizes
 * them and marks setup complete.
 */
package app.startup

import app.settings.CitySettingsHolder
import app.coroutines.CityDatastore
import app.coroutines.ConfigHolder16
import app.coroutines.ConfigHolder17
import app.coroutines.ConfigHolder18
import app.coroutines.ConfigHolder19
import app.coroutines.ConfigHolder20
import app.coroutines.ConfigHolder21
import app.pins.PinDao
import app.pins.ScheduleSourceImpl
import app.sync.StartupSynchronizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs the one-time startup work; concurrent callers wait on the mutex. */
internal class StartupInitializer {
    /**
     * Serializes initialize callers so that the setup body runs in one coroutine at a time.
     */
    private val dispatcher = Mutex()
    private var initialized = false

    suspend fun initialize() {
        // Fast path: after a completed run, callers return without taking the lock.
        if (initialized) return
        dispatcher.withLock {
            // Rechecked under the lock so that callers queued during the first run skip the work.
            if (!initialized) {
                val settings = ConfigHolder19.config.value.value as ScheduleSourceImpl
                // Suspends until state emits its first value; null means setup has not been
                // completed.
                val storedValue = settings.state.first()
                // Resolve these dependencies before deciding whether setup is needed.
                ConfigHolder20.config.value.value
                ConfigHolder18.config.value.value
                ConfigHolder16.config.value.value
                val config = ConfigHolder19.config.value.value
                val options = ConfigHolder21.config.value.value
                val preferences = ConfigHolder17.config.value.value
                if (storedValue == null) {
                    val context = CitySettingsHolder.instance.appContext.value
                    val store = ConfigHolder19.config.value.value
                    // These casts throw ClassCastException if a holder yields another type.
                    StartupSynchronizer.synchronize(context, store as ScheduleSourceImpl, config as ScheduleSourceImpl, options as CityDatastore, preferences as PinDao)
                    settings.completeSetup()
                }
                // Set whether or not setup ran; if synchronize or completeSetup throws, it stays
                // false and the next call retries.
                initialized = true
            }
        }
    }
}
