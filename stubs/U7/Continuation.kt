// Bridge: Kotlin's Continuation under an invented name in a minified package; wrap(continuation)
// is a real continuation as compiled code casts it (handed on unchanged to the real one).
package U7

import kotlin.coroutines.CoroutineContext

interface Continuation : kotlin.coroutines.Continuation<Any?> {
    companion object {
        @JvmStatic
        fun wrap(real: kotlin.coroutines.Continuation<Any?>): Continuation = real as? Continuation ?: object : Continuation {
            override val context: CoroutineContext get() = real.context
            override fun resumeWith(result: Result<Any?>) = real.resumeWith(result)
        }
    }
}
