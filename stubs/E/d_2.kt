// Bridge: foundation's PagerState under a minified name, wrapping the real state: j() is its
// current page. app.widget.WidgetSize.select scrolls it.
package E

import androidx.compose.foundation.pager.PagerState

class d_2(@JvmField val state: PagerState) {
    fun j(): Int = state.currentPage

    override fun equals(other: Any?): Boolean = other is d_2 && other.state === state
    override fun hashCode(): Int = System.identityHashCode(state)
}
