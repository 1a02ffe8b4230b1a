// Bridge: the Reorderable library (sh.calvin.reorderable) under the app.reorder names the sections
// editor calls: ReorderableListState is its lazy-list state, built as ReorderableListState(list
// state, scope, the state of the move (a Function2 of the two foundation.ItemPosition places),
// scroll threshold in px); ReorderDefaults.scrollThreshold its default threshold (dp);
// ReorderableItem(scope, state, key, modifier, flag) { } an item of it (R8 left false as the fifth
// argument of the one call; the library's own item options stay at their defaults).
package app.reorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import foundation.ItemPosition
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.ReorderableItem as LibraryItem

typealias ReorderableListState = ReorderableLazyListState

object ReorderDefaults {
    @JvmField val scrollThreshold: Float = 48f
}

/**
 * Unlike the library's remember function, this remembers nothing and builds a new state on every
 * call.
 */
fun ReorderableListState(listState: LazyListState, scope: CoroutineScope, onMove: State<*>, scrollThreshold: Float): ReorderableListState {
    val move = object : State<suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit> {
        override val value: suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit = { from, to ->
            @Suppress("UNCHECKED_CAST")
            (onMove.value as (Any?, Any?) -> Any?).invoke(ItemPosition(from.index, from.key), ItemPosition(to.index, to.key))
        }
    }
    return ReorderableStates.create(
        listState, scope, move, scrollThreshold,
        // The library's defaults: 5 % of the viewport per 100 ms; an item moves when its centre is in the dragged one.
        { listState.layoutInfo.viewportSize.height * 0.05f / 0.1f },
        { dragging: Rect, item: Rect -> item.center.y in dragging.top..<dragging.bottom },
    )
}

/**
 * The flag is ignored, and the item keeps the library's default options, such as being enabled.
 */
@Composable
fun ReorderableItem(
    scope: LazyItemScope,
    state: ReorderableListState,
    key: Any,
    modifier: Modifier?,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    content: @Composable ReorderableCollectionItemScope.(isDragging: Boolean) -> Unit,
) = with(scope) { LibraryItem(state, key, modifier ?: Modifier, content = content) }
