// Bridge: Compose UI under the invented names of one dialect of compiled code: Modifier (a type
// alias; its then() as the extension a), the Modifier companion (ModifierCompanion.a, itself the
// empty Modifier), composed and
// materializeModifier (ModifierLayouts.b and d), and the Alignment constants the code uses
// (AlignmentValues: n Start, k Top, l CenterVertically, b TopStart, d TopEnd).
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import bridge.Content

typealias Modifier = androidx.compose.ui.Modifier

fun Modifier.a(other: Modifier): Modifier = then(other)

object ModifierCompanion : androidx.compose.ui.Modifier by androidx.compose.ui.Modifier {
    @JvmField val a: Modifier = Modifier
}

object ModifierLayouts {
    @JvmStatic
    fun b(modifier: Modifier, factory: Any): Modifier = modifier.composed(factory = Content.of<@Composable Modifier.() -> Modifier>(factory))

    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = bridge.Modifiers.materialize(composer, modifier)
}

object AlignmentValues {
    @JvmField val n: Alignment.Horizontal = Alignment.Start
    @JvmField val k: Alignment.Vertical = Alignment.Top
    @JvmField val l: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val b: Alignment = Alignment.TopStart
    @JvmField val d: Alignment = Alignment.TopEnd
}
