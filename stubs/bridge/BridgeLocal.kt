// Bridge: a composition local that compiled code reads under a minified name and whose value it
// casts to a minified type: reading it through a bridged composer reads the real local and
// converts the value. W.CompositionLocal is one under the type name compiled code declares.
package bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

open class BridgeLocal<T, R>(val local: CompositionLocal<T>, private val convert: (T) -> R) {
    @OptIn(InternalComposeApi::class)
    fun read(composer: Composer): R = convert(composer.consume(local))
}

/** A bridged local as Kotlin compiled code reads it from the real composer. */
fun Composer.consume(local: BridgeLocal<*, *>): Any? = local.read(this)

/** The local's value, converted, as Kotlin code reads it in a composable (local.current). */
val <T, R> BridgeLocal<T, R>.current: R
    @androidx.compose.runtime.Composable
    get() = read(androidx.compose.runtime.currentComposer)
