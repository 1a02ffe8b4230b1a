package startup

import app.startup.StartupInitializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** App.onCreate's start-up step, run blocking: the one-time start-up work of [initializer]. */
internal class UpdateGtfsAction(
    private val initializer: StartupInitializer,
    // App passes null: the coroutine gets its completion when it starts.
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initializer.initialize()
}
