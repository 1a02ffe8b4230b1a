// Bridge: Compose graphics under an invented name in a minified package: solid is RectangleShape
// (a background filling its bounds).
package p0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorUtils {
    @JvmField val solid: Shape = RectangleShape
}
