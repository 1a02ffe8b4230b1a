// Bridge: a Flow handed to compiled code that declares it as R2.d_2.
package R2

import kotlinx.coroutines.flow.Flow

object Flows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun of(flow: Flow<*>): d_2 = object : d_2, Flow<Any?> by (flow as Flow<Any?>) {}
}
