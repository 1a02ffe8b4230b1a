package app.lorlevex

import app.widget.Host
import app.widget.WidgetSize
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class StepOneLambda(val host: Host) : suspend (CoroutineScope) -> Unit {
    /** The step as compiled code launches it (a suspend lambda with its continuation). */
    constructor(host: Host, completion: Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope) {
        // Selects size 1 for the host; the scope is not used.
        WidgetSize.select(host, 1)
    }
}
