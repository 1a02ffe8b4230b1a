// Bridge: Kotlin's Continuation under an invented name; wrap(continuation) is a real continuation
// as compiled code casts it (handed on unchanged to the real one).
package continuations

import kotlin.coroutines.Continuation

interface Continuation2 : Continuation<Any?> {
    companion object {
        @JvmStatic
        fun wrap(real: Continuation<Any?>): Continuation2 = real as? Continuation2 ?: bridge.Continuations.wrap(real)
    }
}
