// Bridge: kotlinx.coroutines under the invented name flows.Flows: sharedFlow is MutableSharedFlow
// in R8's $default form (replay, the default mask; see bridge.EventFlows), launchIn Flow.launchIn.
package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

object Flows {
    @JvmStatic
    fun sharedFlow(replay: Int, mask: Int) = bridge.EventFlows.create(replay, mask)

    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
