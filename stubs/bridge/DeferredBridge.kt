// Bridge: an async's kotlinx.coroutines Deferred as compiled code keeps it, under its minified name
// (p8.G_2); p8.C_2.g hands one out.
package bridge

import kotlinx.coroutines.Deferred

class DeferredBridge(private val real: Deferred<Any?>) : p8.G_2, Deferred<Any?> by real {
    override fun equals(other: Any?): Boolean = other is DeferredBridge && other.real === real
    override fun hashCode(): Int = real.hashCode()
}
