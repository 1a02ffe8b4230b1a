package app.arrivals2

import app.screens.TimetableVersion

/**
 * Returns the content type of the item at the given index.
 */
class IndexedLambda(
    val items: List<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {

    // The function argument is not used.
    constructor(function: Function1<*, *>, items: List<Any?>, kind: Int) : this(items, kind)

    /**
     * The argument must be a Number holding an item index; an index outside the list throws before
     * any key is returned.
     */
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return when (kind) {
            0 -> { items[index]; null }
            1 -> { items[index]; null }
            2 -> { items[index]; null }
            3 -> { val version = items[index] as TimetableVersion; "c" }
            4 -> { val stopId = items[index] as String; "k" }
            else -> { items[index]; null }
        }
    }
}
