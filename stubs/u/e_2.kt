// Bridge: animation's tween(durationMillis, delayMillis, easing) in R8's $default form under a
// minified name (s): a bit set in the mask means that argument's default (300 ms, no delay,
// FastOutSlowInEasing).
package u

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object e_2 {
    @JvmStatic
    fun s(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> = tween(
        if ((mask and 1) != 0) 300 else durationMillis,
        if ((mask and 2) != 0) 0 else delayMillis,
        if ((mask and 4) != 0) FastOutSlowInEasing else easing!!,
    )
}
