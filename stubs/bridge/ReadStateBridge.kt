// Bridge: a read-only Compose state (derivedStateOf's) under the names compiled code reads a state
// through (W.J0_2, W.A_2); each read handed on to the real one.
package bridge

import androidx.compose.runtime.State

class ReadStateBridge(private val real: State<Any?>) : State<Any?> by real, W.J0_2, W.A_2
