// Bridge: foundation's Modifier.background(color, shape) under a minified name (b; the colour
// packed), and clickable(enabled, onClickLabel, onClick) in its $default form (d; a set mask bit
// leaves enabled or the label at its default).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import bridge.Values

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Values.color(color), shape)

    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        FoundationModifiers.clickable(modifier, enabled, onClickLabel, onClick, mask)
}
