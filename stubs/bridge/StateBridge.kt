// Bridge: one class behind every name compiled code keeps a Compose state under (W.MutableState, W.J0_2, W.A_2,
// W.b0_2, W.U_2, runtime.InputViewModel, runtime.StateReadable): the real snapshot state, each read
// and write handed on to it. Two bridges of one state are equal.
package bridge

import androidx.compose.runtime.MutableState

class StateBridge(private val real: MutableState<Any?>) : MutableState<Any?> by real,
    W.MutableState, W.b0_2, W.U_2, W.J0_2, W.A_2, runtime.InputViewModel, runtime.StateReadable {
    override fun equals(other: Any?): Boolean = other is StateBridge && other.real === real
    override fun hashCode(): Int = System.identityHashCode(real)
    override fun toString(): String = "StateBridge($real)"
}
