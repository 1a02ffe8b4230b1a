/*
 * Kind 0 tests a value with the optional filter, accepting everything when it is null; other kinds
 * wrap a map and the filter in a LazyMapMerge.
 */
package app.ui2

import app.saving.SaveFilter

class ResultFilterLambda(
    val predicate: SaveFilter?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> predicate?.accepts(p1) ?: true
            else -> LazyMapMerge(predicate, p1 as Map<*, *>)
        }
}
