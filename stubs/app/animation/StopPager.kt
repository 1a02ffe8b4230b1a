// Bridge: foundation's LazyListState under an invented name in an app package, wrapping the real
// state: prefetch(index) is scrollToItem.
package app.animation

import androidx.compose.foundation.lazy.LazyListState

class StopPager(@JvmField val state: LazyListState) {
    suspend fun prefetch(index: Int) = state.scrollToItem(index)
}
