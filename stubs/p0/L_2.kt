// Bridge: Compose graphics helpers under a minified name: a_5 is RectangleShape.
package p0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object L_2 {
    @JvmField val a_5: Shape = RectangleShape
}
