/*
 * For kind 12, invoke casts value to a map entry and stores the Boolean argument under that
 * entry's key in expandedRoutes, replacing any earlier state for the key. The previous value
 * returned by put is dropped and Unit is returned. Any other kind throws IllegalArgumentException.
 */
package app.actions

import app.stops.StopsViewModel

/**
 * A one-argument action on [owner] with [value]; [kind] selects which (R8-merged lambdas). Kind
 * 12: a group of stops opened or closed (the argument); the view model keeps it, so the group
 * stays so when the list is made again.
 */
class MultiCaseFunction(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val value: Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        12 -> (owner as StopsViewModel).expandedRoutes.put((value as Map.Entry<*, *>).key, argument as Boolean)
        else -> throw IllegalArgumentException("MultiCaseFunction kind $kind")
    }.let { Unit }
}
