// Bridge: a flow as compiled code keeps it under every invented or minified name (flow.Flow,
// s8.g_2, s8.N, s8.O); each collection handed on to the real flow.
package bridge

import kotlinx.coroutines.flow.Flow

class FlowBridge(private val real: Flow<Any?>) : Flow<Any?> by real, flow.Flow, s8.g_2, s8.N, s8.O
