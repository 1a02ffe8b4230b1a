/*
 * A two-argument function object whose body is picked by kind. Kind 4 casts its second argument to
 * Stop and returns that stop's index, and any other kind throws when called, not when built.
 */
package app.dispatch2

import app.arrivals2.Stop

/**
 * Two-argument lambdas of compiled screens; [kind] selects the body. This is the role of the
 * R8-merged app/dispatch2/DispatchFunction2.kt that the screens in the build use, moved here under
 * the name their callers use: 4 is the route stops list's key of a stop (its place on the route).
 */
class DispatchFunction2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        4 -> { val index = a as Int; val row = b as Stop; row.index }
        else -> throw IllegalArgumentException("DispatchFunction2 kind $kind")
    }
}
