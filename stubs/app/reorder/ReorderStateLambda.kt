// Bridge: a reading of the Reorderable library's list state, chosen by kind, under an app.reorder
// name: 2 is whether any item is being dragged (ReorderableLazyListState.isAnyItemDragging).
package app.reorder

class ReorderStateLambda(private val state: ReorderableListState, private val kind: Int) : () -> Any? {
    /**
     * Only kind 2 is read, and any other kind throws.
     */
    override fun invoke(): Any? = when (kind) {
        2 -> state.isAnyItemDragging
        else -> throw IllegalArgumentException("ReorderStateLambda kind $kind")
    }
}
