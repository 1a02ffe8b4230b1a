// Bridge: a kotlinx.coroutines Channel that compiled code can also use under its minified name
// (r8.e_2, trySend as g).
package bridge

import kotlinx.coroutines.channels.Channel

class ChannelBridge<E>(private val real: Channel<E>) : Channel<E> by real, r8.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun g(element: Any?): Any = real.trySend(element as E)
}
