// Bridge: Compose UI under invented names that the main host uses: UiModifier (Modifier),
// BaseModifier.NONE (the empty Modifier), Modifiers (materialize, combine: then), Alignments.START.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

typealias UiModifier = androidx.compose.ui.Modifier

object BaseModifier {
    @JvmField val NONE: UiModifier = androidx.compose.ui.Modifier
}

object Modifiers {
    @JvmStatic
    fun materialize(composer: Composer, modifier: UiModifier): UiModifier = bridge.Modifiers.materialize(composer, modifier)

    @JvmStatic
    fun combine(first: UiModifier, second: UiModifier): UiModifier = first.then(second)
}

object Alignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}
