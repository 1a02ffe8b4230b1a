// Bridge: a SnapshotStateList as compiled code casts it (snapshots.StateList): each call handed on
// to the real list, so reads in composition follow its changes.
package bridge

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

@Suppress("UNCHECKED_CAST")
class StateListBridge<T>(private val real: SnapshotStateList<T> = mutableStateListOf()) :
    MutableList<T> by real, snapshots.StateList<T> {
    override fun equals(other: Any?): Boolean = real == other
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}
