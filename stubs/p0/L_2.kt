// Bridge: Compose graphics helpers under a minified name: a_5 is RectangleShape, D(color) toArgb,
// H(blendMode) the blend mode's PorterDuff.Mode (pre-Android 10 tints).
package p0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object L_2 {
    @JvmField val a_5: Shape = RectangleShape

    @JvmStatic fun D(color: Long): Int = bridge.Values.color(color).toArgb()

    @JvmStatic fun H(blendMode: Int): android.graphics.PorterDuff.Mode = android.graphics.PorterDuff.Mode.values()[blendMode]
}
