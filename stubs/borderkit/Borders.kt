// Bridge: foundation's Modifier.border(width dp, packed colour, shape) under an invented name.
package borderkit

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import bridge.Values

object Borders {
    @JvmStatic fun outline(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Values.color(color), shape)
}
