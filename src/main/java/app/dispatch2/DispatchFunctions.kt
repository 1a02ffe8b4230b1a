/*
 * A one-argument function object that yields a screen transition chosen by kind: 12 and 14 give
 * Transitions.enter, and 13 and 15 give Transitions.exit, each on the animated-content scope
 * passed in. Any other kind throws only when invoked.
 */
package app.dispatch2

import androidx.compose.animation.AnimatedContentTransitionScope
import app.transitions.Transitions

/**
 * Single-argument lambdas of the screens in the build: the roles of the R8-merged
 * app/dispatch2/DispatchFunction.kt that they use, moved here under the name their callers use:
 * 12-15, the transitions of the settings' My tab and theme screens (the nav graph's
 * settings_my_tab and settings_theme).
 */
class DispatchFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(a: Any?): Any? = when (kind) {
        12 -> { val scope = a as AnimatedContentTransitionScope<*>; Transitions.enter(scope, 0) }
        13 -> { val scope = a as AnimatedContentTransitionScope<*>; Transitions.exit(scope, 1) }
        14 -> { val scope = a as AnimatedContentTransitionScope<*>; Transitions.enter(scope, 0) }
        15 -> { val scope = a as AnimatedContentTransitionScope<*>; Transitions.exit(scope, 1) }
        else -> throw IllegalArgumentException("DispatchFunction kind $kind")
    }
}
