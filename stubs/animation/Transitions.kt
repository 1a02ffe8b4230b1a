// Bridge: Compose animation's fadeIn/fadeOut(animationSpec) in R8's $default form under invented
// names (EnterExitTransitions.enter/exit, Transitions.enterTransition/exitTransition), and the
// transition scope a nav host hands its transitions (TransitionScope, held: real).
package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

class TransitionScope(@JvmField val real: AnimatedContentTransitionScope<*>)

@Suppress("UNCHECKED_CAST")
object EnterExitTransitions {
    /**
     * Both ignore mask and always cast spec, unlike fadeIn/fadeOut's $default forms, which take
     * the default spring when bit 1 is set.
     */
    @JvmStatic
    fun enter(spec: Any, mask: Int) = fadeIn(spec as FiniteAnimationSpec<Float>)

    @JvmStatic
    fun exit(spec: Any, mask: Int) = fadeOut(spec as FiniteAnimationSpec<Float>)
}

object Transitions {
    @JvmStatic
    fun enterTransition(spec: Any, mask: Int) = EnterExitTransitions.enter(spec, mask)

    @JvmStatic
    fun exitTransition(spec: Any, mask: Int) = EnterExitTransitions.exit(spec, mask)
}
