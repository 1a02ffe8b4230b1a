/*
 * Keeps one app-wide coroutine scope in a ValueHolder built from ServiceProvider(11), and hands it
 * out as a Lazy by casting the holder's value on every read.
 */
package app.di

import app.actions.ServiceProvider
import app.values.ValueHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The app's coroutine scope (ServiceProvider 11), in which the repositories share their flows and
 * run their background work.
 */
object AppModule {
    @JvmField
    val scopeHolder = ValueHolder(false, ServiceProvider(11))

    @Suppress("UNCHECKED_CAST")
    val scope: Lazy<CoroutineScope>
        get() = scopeHolder.value as Lazy<CoroutineScope>
}
