/*
 * Lays out one row of the sections editor inside a reorderable item scope; each check change and
 * each drag start or stop builds a fresh handler from the item, onCheck or feedback and runs it at
 * once.
 */
package app.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checklist.SectionListState
import app.reorder.DragFeedback
import app.sections.SectionItem
import app.settings4.ActionHandler
import app.settings4.CheckChangeHandler
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * A row of the sections editor: its check box (a change goes to [onCheck]), the section's title
 * and the handle that drags the row ([feedback] felt when it is picked up and dropped).
 */
@Composable
fun ReorderableCollectionItemScope.SectionRow(item: SectionItem, onCheck: SectionListState, feedback: DragFeedback) {
    val section = item.SectionMyTabItem
    Surface {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The test tag carries the section's name, so tests find a row by section whatever its
            // position or language.
            Checkbox(item.checked, { CheckChangeHandler(0, onCheck, item).invoke(it) }, Modifier.testTag("check_${section.name}"))
            // weight(1f) gives the title the width left between the check box and the handle.
            Text(stringResource(section.titleRes), Modifier.weight(1f))
            Icon(
                Icons.Filled.DragHandle,
                contentDescription = null,
                modifier = Modifier.testTag("drag_${section.name}").padding(12.dp).draggableHandle(
                    onDragStarted = { ActionHandler(0, feedback).invoke() },
                    onDragStopped = { ActionHandler(1, feedback).invoke() },
                ),
            )
        }
    }
}
