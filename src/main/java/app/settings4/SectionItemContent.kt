/*
 * Renders one row of a reorderable section list. The item at index is wrapped in a ReorderableItem
 * keyed by its section's ordinal, and its SectionRow receives the check and click handlers.
 */
package app.settings4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.checklist.SectionListState
import app.reorder.DragFeedback
import app.reorder.ReorderableItem
import app.reorder.ReorderableListState
import app.rows.SectionRow
import app.sections.SectionItem

class SectionItemContent(private val list: List<SectionItem>, private val state: ReorderableListState, private val onCheck: SectionListState, private val onItemClick: DragFeedback) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the list's bounds, or this lookup throws.
        val item = list[index]
        val section = item.SectionMyTabItem
        ReorderableItem(scope, state, section.ordinal, null, false) {
            SectionRow(item, onCheck, onItemClick)
        }
    }
}
