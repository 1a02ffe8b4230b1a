// Bridge: foundation's Modifier.background(color, shape) under a minified name (b; the colour
// packed).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import bridge.Values

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Values.color(color), shape)
}
