// Bridge: the Reorderable library (sh.calvin.reorderable) under the app.reorder names the sections
// editor calls: ReorderableListState is its lazy-list state, ReorderableItem(scope, state, key,
// modifier, flag) { } an item of it (R8 left false as the fifth argument of the one call; the
// library's own item options stay at their defaults).
package app.reorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.ReorderableItem as LibraryItem

typealias ReorderableListState = ReorderableLazyListState

@Composable
fun ReorderableItem(
    scope: LazyItemScope,
    state: ReorderableListState,
    key: Any,
    modifier: Modifier?,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    content: @Composable ReorderableCollectionItemScope.(isDragging: Boolean) -> Unit,
) = with(scope) { LibraryItem(state, key, modifier ?: Modifier, content = content) }
