package app.arrivals2

/**
 * The content type of the item at an index of a compiled screen's lazy list; [kind] selects the
 * list. This is the role of the R8-merged app/arrivals2/IndexedLambda.kt that the screens in the
 * build use, moved here under the name their callers use: 0 is the route stops list (no types).
 */
class IndexedLambda(
    val items: List<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return when (kind) {
            0 -> { items[index]; null }
            else -> throw IllegalArgumentException("IndexedLambda kind $kind")
        }
    }
}
