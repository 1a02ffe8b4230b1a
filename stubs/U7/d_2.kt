// Bridge: Kotlin's Continuation under a minified name; wrap(continuation) is a real continuation
// as compiled code casts it (handed on unchanged to the real one).
package U7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface d_2 : Continuation<Any?> {
    companion object {
        @JvmStatic
        fun wrap(real: Continuation<Any?>): d_2 = real as? d_2 ?: object : d_2 {
            override val context: CoroutineContext get() = real.context
            override fun resumeWith(result: Result<Any?>) = real.resumeWith(result)
        }
    }
}
