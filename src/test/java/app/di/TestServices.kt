/*
 * Sets up a new app for repository tests and returns the scope it runs in. start must be called
 * before any holder is read: it fills each holder with a lazily built service, installs an
 * AppState whose two widget update actions count into widgetRefreshes, then clears the DataStore
 * and logs in while the main looper is kept running. runWithMainLooper is that looper-idling
 * runBlocking. The other helpers build Brest's timetable file for a slot and a changed copy of the
 * sample with a newer version.
 */
package app.di

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.actions.ServiceProvider
import app.auth.AuthRepository
import app.city.ArrivalsRepository
import app.city.CityResolverHolder
import app.config.AppState
import app.config.AppStateBuilder
import app.coroutines.ConfigHolder16
import app.coroutines.ConfigHolder18
import app.coroutines.ConfigHolder20
import app.coroutines.ConfigHolder21
import app.pins.appDataStore
import app.providers.ProviderFactory
import app.providers.ProviderFactoryHolder
import app.providers.ProviderRegistry
import app.schedule.SampleData
import app.settings3.AppConfig
import app.state.AppStateHolder
import app.timetable.model.TimetableSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import typeface.ScheduleCacheHolder
import typeface.CitiesRepositoryHolder

/**
 * A fresh app for a test of the repositories, wired as App wires it: the test context, an empty
 * DataStore, WorkManager for tests, a signed-in user, new services in the holders, the app state
 * with counting widget refreshes, and a scope off the main thread (Robolectric's main looper only
 * runs when a test idles it).
 */
object TestServices {
    /**
     * Both widget update actions increment it; start resets it to zero.
     */
    var widgetRefreshes = 0

    fun start(): CoroutineScope {
        SampleData.useTestApp()
        val context = RuntimeEnvironment.getApplication()
        // SynchronousExecutor runs enqueued work at once on the calling thread, so tests do not
        // wait for WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // SupervisorJob keeps one failing child from cancelling the others, and
        // Dispatchers.Default keeps the app's work off the main thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        AppModule.scopeHolder.value = lazyOf(scope)
        val holders = listOf(
            ConfigHolder16.config to 16, ConfigHolder18.config to 18, ConfigHolder20.config to 20, ConfigHolder21.config to 21,
            CitiesRepositoryHolder.CACHE to 26, ScheduleCacheHolder.CACHE to 27, ProviderFactoryHolder.HOLDER to 28, AppConfig.config to 29,
        )
        // Each holder gets a lazy value, so a service is only built when it is first read.
        for ((holder, n) in holders) holder.value = lazy { ServiceProvider(n).invoke() }
        // Reads ScheduleCacheHolder lazily, so it picks up the ProviderRegistry installed by the
        // loop above.
        CityResolverHolder.resolver.value = lazy { ArrivalsRepository(ScheduleCacheHolder.CACHE.value.value as ProviderRegistry) }
        widgetRefreshes = 0
        val state = AppStateBuilder().apply {
            routeStopUpdateAction = { widgetRefreshes++ }
            stopTimetableBoardUpdateAction = { widgetRefreshes++ }
        }
        AppStateHolder.provider.value = lazyOf(AppState(state))
        runWithMainLooper {
            // The DataStore is cleared and the user logged in here, so each test starts empty and
            // signed in.
            appDataStore().edit { it.clear() }
            AuthRepository().login()
        }
        return scope
    }

    /**
     * runBlocking on the test's main thread, with the main looper running while [block] waits. A
     * DataStore edit runs its transform in its caller's context while it holds the store: an edit
     * begun on the main thread (a view model's, or a history job's in the app's main scope) waits
     * for the main looper, and under a plain runBlocking the edits behind it would wait for ever.
     */
    fun <T> runWithMainLooper(block: suspend CoroutineScope.() -> T): T = runBlocking {
        // Idles Robolectric's main looper every millisecond until it is cancelled.
        val looper = launch { while (true) { shadowOf(Looper.getMainLooper()).idle(); delay(1) } }
        // runBlocking waits for its children, so without this cancel the endless looper job would
        // never let it return.
        try { block() } finally { looper.cancel() }
    }

    /** Brest's timetable file in a slot, through the app's provider factory. */
    fun timetable(slot: TimetableSlot) =
        (ProviderFactoryHolder.HOLDER.value.value as ProviderFactory).createTransitCache("brest", slot)

    /** A day newer than the sample's Brest timetable (2025-01-01). */
    const val NEXT_VERSION = 1735776000000L

    /**
     * The next version of Brest's timetable: a copy of the sample with a newer version, the stop
     * ЦУМ renamed ГУМ, and bus 1 towards Восток relabelled towards Вулька (each text's UTF-8 as
     * long as before, so the file's lengths stay right).
     */
    fun nextBrestTimetable(): ByteArray {
        val bytes = SampleData.bytes("brest/timetable")
        // Writes NEXT_VERSION most significant byte first into offsets 1 to 8.
        for (i in 0 until 8) bytes[1 + i] = (NEXT_VERSION shr (56 - 8 * i)).toByte()
        replaceOnce(bytes, "ЦУМ", "ГУМ")
        replaceOnce(bytes, "Вокзал — Восток", "Вокзал — Вулька")
        return bytes
    }

    private fun replaceOnce(bytes: ByteArray, old: String, new: String) {
        val from = old.toByteArray()
        // Both strings are encoded as UTF-8 by default, and the Cyrillic letters swapped here
        // encode to the same length.
        val to = new.toByteArray()
        // Equal lengths keep every offset after the replacement where it was.
        check(from.size == to.size)
        // Tries every start offset where the old bytes could fit and keeps the ones that match
        // byte for byte.
        val at = (0..bytes.size - from.size).filter { i -> from.indices.all { bytes[i + it] == from[it] } }
        // Exactly one match is required, so a text that is missing or appears twice stops the
        // test.
        check(at.size == 1) { "$old is found ${at.size} times" }
        // Overwrites the match in place in the given array.
        to.copyInto(bytes, at.single())
    }
}
