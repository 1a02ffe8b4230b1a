/*
 * Adapts a per-item selector to the index-based key and content-type lambdas a lazy list calls.
 */
package app.selectors

/**
 * A lazy list's key or content type of the item at an index: [selector] of [items]' element there
 * (what LazyListScope.items(list, key, contentType) builds; [kind] is R8's number for it).
 */
class SelectorLambda(private val kind: Int, private val selector: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    /**
     * Reads the list on every call, so an index outside the list throws.
     */
    override fun invoke(index: Int): Any = selector(items[index])
}
