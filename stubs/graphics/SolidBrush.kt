// Bridge: Compose's SolidColor brush under an invented name (its colour a packed long).
package graphics

import androidx.compose.ui.graphics.SolidColor

class SolidBrush(color: Long) {
    @JvmField val real = SolidColor(bridge.Values.color(color))
}
