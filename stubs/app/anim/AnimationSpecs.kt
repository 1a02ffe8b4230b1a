// Bridge: Compose's tween(durationMillis, delayMillis, easing) in R8's $default form under an
// invented name (spec; mask bits 1, 2, 4 leave the duration, delay and easing at their defaults).
package app.anim

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

object AnimationSpecs {
    @JvmStatic fun spec(duration: Int, delay: Int, easing: Any?, mask: Int) = tween<Float>(
        if ((mask and 1) != 0) AnimationConstants.DefaultDurationMillis else duration,
        if ((mask and 2) != 0) 0 else delay,
        if ((mask and 4) != 0) FastOutSlowInEasing else easing as Easing,
    )
}
