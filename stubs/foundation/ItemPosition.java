// Bridge: a list item's place as the compiled move code reads it (index, key), from the Reorderable
// library's LazyListItemInfo (see app.reorder.ReorderableListState).
package foundation;

public final class ItemPosition {
    public final int index;
    public final Object key;

    public ItemPosition(int index, Object key) {
        this.index = index;
        this.key = key;
    }
}
