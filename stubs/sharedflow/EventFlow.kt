// Bridge: kotlinx.coroutines' MutableSharedFlow under an invented name (bridge.EventFlows.create
// makes one); FlowOps.create is MutableSharedFlow in R8's $default form (replay, then the default
// mask: bit 0 set = no replay), launchIn is Flow.launchIn.
package sharedflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn

interface EventFlow : MutableSharedFlow<Any?>

object FlowOps {
    @JvmStatic
    fun create(replay: Int, mask: Int) = bridge.EventFlows.create(replay, mask)

    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
