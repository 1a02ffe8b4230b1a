package app.lorlevex

import app.widget.Host
import app.widget.WidgetSize
import kotlinx.coroutines.CoroutineScope

class StepZeroLambda(val host: Host) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Selects size 0 for the host; the scope is not used.
        WidgetSize.select(host, 0)
    }
}
