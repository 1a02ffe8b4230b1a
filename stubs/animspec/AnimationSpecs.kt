// Bridge: Compose animation's tween(duration, delay, easing) in R8's $default form (mask 7: all
// defaults) under invented names (animspec.AnimationSpecs.tween, animationspec.AnimationSpecs.specOf).
package animspec

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

object AnimationSpecs {
    @JvmStatic
    fun tween(duration: Int, delay: Int, easing: Any?, mask: Int) = tween<Float>(
        if ((mask and 1) != 0) 300 else duration,
        if ((mask and 2) != 0) 0 else delay,
        if ((mask and 4) != 0) FastOutSlowInEasing else easing as Easing,
    )
}
