// Bridge: Compose UI's modifier helpers under a minified name: d(composer, modifier) is
// materializeModifier, b(modifier, factory) is Modifier.composed (the factory a compiled
// Function3 of modifier, composer and changed flags).
package i0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import bridge.Content

object a_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = bridge.Modifiers.materialize(composer, modifier)

    @JvmStatic
    fun b(modifier: Modifier, factory: Any): Modifier = modifier.composed(factory = Content.of<@Composable Modifier.() -> Modifier>(factory))
}
