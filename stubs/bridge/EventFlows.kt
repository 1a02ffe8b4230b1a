// Bridge: a MutableSharedFlow under every invented name compiled view models keep one
// (sharedflow.EventFlow, flows.EventFlow); create(replay, mask) is MutableSharedFlow(replay) in
// R8's $default form (bit 0 of the mask set: no replay).
package bridge

import kotlinx.coroutines.flow.MutableSharedFlow

class SharedEventFlow(real: MutableSharedFlow<Any?>) : sharedflow.EventFlow, flows.EventFlow, MutableSharedFlow<Any?> by real

object EventFlows {
    @JvmStatic
    fun create(replay: Int, mask: Int) = SharedEventFlow(MutableSharedFlow(if ((mask and 1) != 0) 0 else replay))
}
