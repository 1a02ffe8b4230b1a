/*
 * Kind 0 searches the item keys linearly and returns the index of the key equal to p1, or -1.
 * Other kinds validate the index and launch ScrollToItemCoroutine, returning true.
 */
package app.ui2

import app.tasks.CoroutineLauncher

class ItemIndexLambda(
    val state: ListState,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val n = state.itemProvider.invoke() as ItemProvider
            val count = n.itemCount()
            (0 until count).firstOrNull { n.keyAt(it) == p1 } ?: -1
        }
        else -> {
            val i = p1 as Int
            val n = state.itemProvider.invoke() as ItemProvider
            // An index outside [0, count) throws IllegalArgumentException, and no scroll is
            // launched.
            require(i in 0 until n.itemCount()) { "Can't scroll to index $i, it is out of bounds [0, ${n.itemCount()})" }
            CoroutineLauncher.launch(state.coroutineScope(), null, 0, ScrollToItemCoroutine(state, i, null), 3)
            true
        }
    }
}
