// Bridge: a real continuation as compiled code casts it, under every name it is declared with
// (continuations.Continuation2, continuation.Continuation2, continuations.ContinuationRef, U7.Continuation, U7.d_2); handed on unchanged to the real one.
package bridge

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class AnyContinuation(private val real: Continuation<Any?>) : continuations.Continuation2, continuation.Continuation2, continuations.ContinuationRef, U7.Continuation, U7.d_2 {
    override val context: CoroutineContext get() = real.context
    override fun resumeWith(result: Result<Any?>) = real.resumeWith(result)
}

object Continuations {
    @JvmStatic
    fun wrap(real: Continuation<Any?>): AnyContinuation = real as? AnyContinuation ?: AnyContinuation(real)
}
