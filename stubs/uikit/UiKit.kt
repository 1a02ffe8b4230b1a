// Bridge: Compose UI under the invented names of AppUtils' dialect of compiled code: UiModifier (a
// type alias; then() as chain), EmptyModifier.instance, Modifiers.materialize
// (materializeModifier), Alignments (startAlign Start, centerVertical CenterVertically,
// trailingAlign End; alignEnd(alignment) is a column child's Modifier.align, which the code built
// as foundation's internal element).
package uikit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias UiModifier = Modifier

fun Modifier.chain(other: Modifier): Modifier = then(other)

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = bridge.Modifiers.materialize(composer, modifier)
}

object Alignments {
    @JvmField val startAlign: Alignment.Horizontal = Alignment.Start
    @JvmField val centerVertical: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val trailingAlign: Alignment.Horizontal = Alignment.End

    @JvmStatic fun alignEnd(alignment: Alignment.Horizontal): Modifier = bridge.Scopes.alignInColumn(Modifier, alignment)
}
