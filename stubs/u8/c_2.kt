// Bridge: kotlinx.coroutines' CoroutineScope under a minified type name (a composition's scope as
// compiled pager tabs keep it), wrapping the real one.
package u8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class c_2(private val real: CoroutineScope) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = real.coroutineContext

    override fun equals(other: Any?): Boolean = other is c_2 && other.real === real
    override fun hashCode(): Int = System.identityHashCode(real)
}
