/*
 * Emits one lazy list row per item of the sections editor's view model, each drawn by
 * SectionItemContent with the shared reorder state and drag feedback.
 */
package app.reorder

import androidx.compose.foundation.lazy.LazyListScope
import app.settings4.MyTabSettingsModel
import app.settings4.SectionItemContent

/**
 * The rows of a reorderable list, chosen by [kind]: 1, the sections editor's rows (settings4's
 * SectionItemContent each, keyed by its section so a row keeps its place as it moves).
 */
class ReorderableListContent(
    private val viewModel: Any?,
    private val state: ReorderableListState,
    private val feedback: DragFeedback,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Any kind but 1 fails here with IllegalStateException, before the view model is cast.
        check(kind == 1) { "ReorderableListContent kind $kind" }
        val model = viewModel as MyTabSettingsModel
        val rows = model.items
        // Section ordinals are the keys, so a section may appear only once in items; Compose's
        // lazy list rejects duplicate keys.
        scope.items(rows.size, { rows[it].SectionMyTabItem.ordinal }) { index ->
            SectionItemContent(rows, state, model, feedback)(this, index)
        }
    }
}
