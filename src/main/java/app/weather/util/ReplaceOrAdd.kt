/*
 * Copies the list, then replaces the first match or appends the item.
 */
package app.weather.util

/**
 * A copy of this list with the first element that [matches] replaced by [item], or with [item]
 * added at the end when none does.
 */
fun <T> List<T>.replaceOrAdd(item: T, matches: (T) -> Boolean): ArrayList<T> {
    val result = ArrayList(this)
    val index = result.indexOfFirst(matches)
    // For example, with [a, b, a] and a predicate that matches a, item c gives [c, b, a].
    if (index >= 0) result[index] = item else result.add(item)
    return result
}
