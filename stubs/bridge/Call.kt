// Bridge: how a static bridge for a minified composable reaches the real one. Java cannot call
// most real composables by name (value-class-mangled names, defaults, inline functions), so the
// bridge wraps the real call in a composable lambda and runs it with the caller's composer:
//     Call.composable(composer) { Text(text, modifier, Color(color)) }
package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object Call {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composable(composer: Composer, block: @Composable () -> Unit) {
        (block as (Composer, Int) -> Unit).invoke(ComposerBridge.unwrap(composer), 0)
    }

    /** The same for a real composable that returns a value (remember-style calls). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> value(composer: Composer, block: @Composable () -> T): T =
        (block as (Composer, Int) -> T).invoke(ComposerBridge.unwrap(composer), 0)
}
