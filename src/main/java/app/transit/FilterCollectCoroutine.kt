/*
 * Sorts mapped entries into two caller-owned lists: favorites go to pinned and all others to
 * unpinned, in call order.
 */
package app.transit

import app.items.ItemEntry

class FilterCollectCoroutine(
    private val predicate: suspend (ItemEntry) -> SectionItem?,
    private val pinned: ArrayList<SectionItem?>,
    private val unpinned: ArrayList<SectionItem?>
) : suspend (Boolean, ItemEntry) -> Unit {

    override suspend fun invoke(isFavorite: Boolean, item: ItemEntry) {
        val mapped = predicate.invoke(item)
        // A null mapping drops the entry, and nothing is added to either list.
        if (mapped != null) {
            if (isFavorite) {
                pinned.add(mapped)
            } else {
                unpinned.add(mapped)
            }
        }
    }
}
