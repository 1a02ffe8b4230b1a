/*
 * A combine transform for kind 5 only: it looks the second value up in the first, a map, and
 * yields an empty list when the key is missing or maps to null.
 */
package app.flows

/**
 * A combine's transform of the My tab's view model, chosen by [kind]: 5, the viewed route-stops of
 * the active city (from the map of them by city and the city). The arity and continuation are R8's.
 */
class CombineLambda(arity: Int, continuation: Any?, private val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(byCity: Any?, city: Any?): Any? {
        check(kind == 5) { "CombineLambda kind $kind" }
        return (byCity as Map<*, *>)[city] ?: emptyList<Any>()
    }
}
