// Bridge: animation's fadeIn(animationSpec, initialAlpha) and fadeOut(animationSpec, targetAlpha)
// in R8's $default form under a minified name (d, e); mask bit 2: the alpha's default.
package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object C_2 {
    /**
     * The mask is ignored and no alpha is taken, so both alphas always keep Compose's default, 0.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(spec: FiniteAnimationSpec<*>, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(spec: FiniteAnimationSpec<*>, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)
}
