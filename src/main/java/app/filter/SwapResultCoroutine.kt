/*
 * Runs an action as the newest session in a shared holder, after cancelling and awaiting the
 * session it replaces.
 */
package app.filter

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

suspend fun <R> CoroutineScope.swapResult(
    block: CoroutineScope.() -> Any,
    holder: AtomicReference<Pending?>,
    action: suspend (Any?) -> R,
): R = Pending(coroutineContext.job, block()).let { new ->
    holder.getAndSet(new)?.job?.cancelAndJoin()
    // The action receives the block's value; on exit the holder is reset to null unless another
    // session has already replaced this one.
    try {
        action(new.value)
    } finally {
        // Clear the holder only while it still refers to this session.
        while (!holder.compareAndSet(new, null) && holder.get() === new) {}
    }
}
