/*
 * Abstract holder for the sections' state. Subclasses store each section's item by kind and
 * position, and value is a Compose state that starts as true.
 */
package app.sort

import androidx.compose.runtime.mutableStateOf
import app.transit.SectionKind
import bridge.StateBridge

/**
 * The My tab's sections as SectionFlowCollector keeps them: [setItem] puts a section's state at its
 * place in the user's order (null while it is hidden); [value] is whether any section is shown.
 * app.screen.ScreenController is the one the tab has.
 */
abstract class SortState {
    @JvmField val value = StateBridge(mutableStateOf<Any?>(true))

    abstract fun setItem(kind: SectionKind, index: Int, item: Any?)
}
