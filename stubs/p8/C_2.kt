// Bridge: kotlinx.coroutines builders under R8's name p8.C_2: G = runBlocking(block), B = launch in
// R8's launch$default form (scope, context, start, block, mask; the mask's bits 1 and 2 take the
// default context and start).
package p8

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object C_2 {
    @JvmStatic
    fun <T> G(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    @JvmStatic
    fun B(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block,
        )
}
