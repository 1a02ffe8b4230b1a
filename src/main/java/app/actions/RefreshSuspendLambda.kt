package app.actions

import app.ui.MessageHost
import kotlinx.coroutines.CoroutineScope

/**
 * Shows [key] on [store] with the default options.
 */
class RefreshSuspendLambda(
    val store: MessageHost,
    val key: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is not used; the call only forwards the key to the host.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        store.show(key)
    }
}
