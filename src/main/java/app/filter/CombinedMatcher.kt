/*
 * Pairs two modifiers so that folding, testing and printing visit first, then second.
 */
package app.filter

import app.base.RouteIdTable

/** Composite matcher combining two matchers with AND logic. */
class CombinedMatcher(val first: Modifier, val second: Modifier) : Modifier {

    /**
     * Combining is delegated to RouteIdTable.combine, with this pair as the left operand.
     */
    override infix fun and(other: Modifier): Modifier =
        RouteIdTable.combine(this, other)

    override fun equals(other: Any?): Boolean =
        other is CombinedMatcher && other.first == first && other.second == second

    /**
     * Order-sensitive: hashes 1 and 2 give 1 + 31*2 = 63, while swapped they give 2 + 31 = 33.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result += 31 * second.hashCode()
        return result
    }

    override fun <R> fold(initial: R, operation: (R, ModifierElement) -> R): R {
        val firstResult = first.fold(initial, operation)
        return second.fold(firstResult, operation)
    }

    /**
     * Short-circuits, so second is never tested once first returns false.
     */
    override fun test(predicate: (ModifierElement) -> Boolean): Boolean =
        first.test(predicate) && second.test(predicate)

    /**
     * Renders the folded elements joined by JoinStrings, for example [a, b].
     */
    override fun toString(): String {
        return buildString {
            append('[')
            append(
                fold("", JoinStrings)
            )
            append(']')
        }
    }
}
