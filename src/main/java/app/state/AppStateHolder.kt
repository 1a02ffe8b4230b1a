/*
 * A global holder whose value must be installed before use; appState reads that value and casts it
 * to a lazy AppState.
 */
package app.state

import app.config.AppState
import app.values.ValueHolder

/** The app state that App.onCreate installs in [provider]; reading it before then fails. */
object AppStateHolder {
    @JvmField
    val provider = ValueHolder(false) { error("App state is not provided!") }

    @Suppress("UNCHECKED_CAST")
    val appState: Lazy<AppState>
        get() = provider.value as Lazy<AppState>
}
