// Bridge: Compose's SolidColor under a minified name (built from a packed colour).
package p0

import androidx.compose.ui.graphics.SolidColor

class U_2(color: Long) {
    @JvmField val real = SolidColor(bridge.Values.color(color))
}
