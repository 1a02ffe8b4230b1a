// Bridge: Velocity.Zero (boxed), the result of a no-op fling of a nested scroll connection, under
// an invented name.
package coroutines

import androidx.compose.ui.unit.Velocity

object ComposerKt {
    @JvmStatic fun zeroResult(): Any = Velocity.Zero
}
