// Bridge: foundation's Modifier.border(width, color, shape) under an invented name in a minified
// package (border; dp, packed colour).
package q7

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import bridge.Values

object Borders {
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Values.color(color), shape)
}
