// Bridge: Compose's animation under invented names, as the root navigation's transitions
// (app.transit4.RouteTransitionFunction) build them: TransitionScope (the
// AnimatedContentTransitionScope the transition gets, wrapped), Transitions.enter/exit (fadeIn and
// fadeOut in R8's $default form: mask bit 2, the initial/target alpha, at its default).
package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

class TransitionScope(@JvmField val real: AnimatedContentTransitionScope<*>)

object Transitions {
    /**
     * The mask is ignored, so alpha stays at the default 0, and a null spec throws instead of
     * falling back to the default spring.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun enter(spec: Any?, mask: Int) = fadeIn(spec as FiniteAnimationSpec<Float>)

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun exit(spec: Any?, mask: Int) = fadeOut(spec as FiniteAnimationSpec<Float>)
}
